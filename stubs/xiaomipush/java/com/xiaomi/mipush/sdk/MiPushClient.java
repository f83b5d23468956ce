// Stand-in for the Xiaomi push SDK (MiPush), which no registry serves. No networking.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Registration of this app with the push service; the reg id is derived from the package name and
 * app id. The result reaches the app's PushMessageReceiver as a broadcast (declare it in the
 * manifest with PushMessageReceiver.ACTION_RECEIVE_MESSAGE). The static fields show a test what happened.
 */
public class MiPushClient {
    public static boolean registered;
    public static String regId;

    /**
     * appKey is ignored here, unlike the SDK, which sends it with appId when registering.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        String seed = "mipush:" + context.getPackageName() + ":" + appId;
        regId = UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        registered = true;
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName()).putExtra(PushMessageReceiver.EXTRA_REG_ID, regId));
    }

    public static void unregisterPush(Context context) {
        registered = false;
        regId = null;
    }

    /**
     * The context argument is ignored here.
     */
    public static String getRegId(Context context) {
        return regId;
    }
}
