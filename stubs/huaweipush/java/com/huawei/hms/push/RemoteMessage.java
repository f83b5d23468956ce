// Stand-in for the Huawei push SDK (HMS push + AGConnect), which no registry serves. No networking.
package com.huawei.hms.push;

/** A pass-through message delivered to HmsMessageService.onMessageReceived. */
public class RemoteMessage {
    private final String data;

    /**
     * Holds only the data string; the HMS RemoteMessage also carries a message id, a notification
     * and other fields.
     */
    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RemoteMessage{data=" + data + "}";
    }
}
