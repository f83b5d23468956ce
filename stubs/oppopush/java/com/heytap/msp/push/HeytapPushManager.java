// Stand-in for the OPPO push SDK (com.heytap.msp.push), which no registry serves. No networking.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Registration of this app with the push service; the register id is derived from the package name
 * and app key. Registering before init fails with code -1. The static fields show a test what
 * happened.
 */
public class HeytapPushManager {
    public static boolean registered;
    private static Context appContext;
    private static String registerId;
    private static ICallBackResultService callback;

    public static void init(Context context, boolean debug) {
        appContext = context.getApplicationContext();
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService service) {
        callback = service;
        if (appContext != null) {
            String seed = "oppo:" + context.getPackageName() + ":" + appKey;
            registerId = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            registered = true;
        }
        // Called at once, with an id made on the device; the OPPO SDK calls back later with an id
        // from its servers.
        if (service != null) service.onRegister(appContext != null ? 0 : -1, registerId);
    }

    public static void unRegister() {
        registered = false;
        registerId = null;
        if (callback != null) callback.onUnRegister(0);
    }

    public static String getRegisterID() {
        return registerId;
    }
}
