// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves. No networking.
package com.meizu.cloud.pushsdk.platform.message;

/** Result of PushManager.unRegister. */
public class UnRegisterStatus {
    private final boolean success;

    public UnRegisterStatus(boolean success) {
        this.success = success;
    }

    public boolean isUnRegisterSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "UnRegisterStatus{success=" + success + "}";
    }
}
