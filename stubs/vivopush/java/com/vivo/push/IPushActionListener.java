// Stand-in for the Vivo push SDK (com.vivo.push), which no registry serves. No networking.
package com.vivo.push;

/** Result of a PushClient call: state 0 is success, anything else a failure. */
public interface IPushActionListener {
    void onStateChanged(int state);
}
