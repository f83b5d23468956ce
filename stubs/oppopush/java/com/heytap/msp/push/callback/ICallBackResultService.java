// Stand-in for the OPPO push SDK (com.heytap.msp.push), which no registry serves. No networking.
package com.heytap.msp.push.callback;

/** Results of HeytapPushManager calls: response code 0 is success. */
public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);

    /**
     * The OPPO interface also has onGetPushStatus and other callbacks, which this stub leaves out.
     */
    void onUnRegister(int responseCode);
}
