// Stand-in for the Xiaomi push SDK (MiPush), which no registry serves. No networking.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

/** Receives the push service's broadcasts and hands the registration result to the hook that subclasses override. */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_REG_ID = "regId";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the registration broadcast is handled here; the SDK's receiver also dispatches
        // pass-through messages, notification clicks and command results.
        if (ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            String regId = intent.getStringExtra(EXTRA_REG_ID);
            onReceiveRegisterResult(context, new MiPushCommandMessage(Collections.singletonList(regId)));
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
