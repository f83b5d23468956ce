// Stand-in for the Vivo push SDK (com.vivo.push), which no registry serves. No networking.
package com.vivo.push;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Turns push on or off for this app; turning it on gives a reg id derived from the package name.
 * Turning on before initialize() fails with state 1. The static fields show a test what happened.
 */
public class PushClient {
    public static boolean registered;
    private static boolean initialized;
    private static String regId;

    private final Context context;

    private PushClient(Context context) {
        this.context = context;
    }

    public static PushClient getInstance(Context context) {
        return new PushClient(context);
    }

    public void initialize() {
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (initialized) {
            String seed = "vivo:" + context.getPackageName();
            regId = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            registered = true;
        }
        if (listener != null) listener.onStateChanged(initialized ? 0 : 1);
    }

    public void turnOffPush(IPushActionListener listener) {
        registered = false;
        regId = null;
        if (listener != null) listener.onStateChanged(0);
    }

    public String getRegId() {
        return regId;
    }
}
