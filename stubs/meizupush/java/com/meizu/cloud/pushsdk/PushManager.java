// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk), which no registry serves. No networking.
package com.meizu.cloud.pushsdk;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Registration with the push service. Results reach the app's MzPushMessageReceiver as a broadcast
 * (declare it in the manifest with the actions in MzPushMessageReceiver). The static fields show a
 * test what happened.
 */
public class PushManager {
    public static boolean registered;
    public static String pushId;

    public static void register(Context context, String appId, String appKey) {
        // The push id is derived locally from the package and app id, and appKey is ignored; the
        // Meizu service issues the id from its server.
        String seed = "meizu:" + context.getPackageName() + ":" + appId;
        pushId = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        registered = true;
        context.sendBroadcast(new Intent(MzPushMessageReceiver.ACTION_REGISTER)
                .setPackage(context.getPackageName()).putExtra(MzPushMessageReceiver.EXTRA_PUSH_ID, pushId));
    }

    public static void unRegister(Context context, String appId, String appKey) {
        boolean success = registered;
        registered = false;
        pushId = null;
        context.sendBroadcast(new Intent(MzPushMessageReceiver.ACTION_UNREGISTER)
                .setPackage(context.getPackageName()).putExtra(MzPushMessageReceiver.EXTRA_SUCCESS, success));
    }
}
