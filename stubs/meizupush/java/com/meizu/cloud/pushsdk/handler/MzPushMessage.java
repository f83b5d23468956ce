// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves. No networking.
package com.meizu.cloud.pushsdk.handler;

/** A notification message; selfDefineContentString is the app's own payload. */
public class MzPushMessage {
    /**
     * Holds only the app payload; the Meizu message also carries a title, content and ids.
     */
    private String selfDefineContentString;

    public String getSelfDefineContentString() {
        return selfDefineContentString;
    }

    public void setSelfDefineContentString(String selfDefineContentString) {
        this.selfDefineContentString = selfDefineContentString;
    }

    @Override
    public String toString() {
        return "MzPushMessage{selfDefineContentString=" + selfDefineContentString + "}";
    }
}
