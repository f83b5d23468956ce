// Stand-in for the Vivo push SDK (com.vivo.push), which no registry serves. No networking.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The app's receiver of push messages; this stand-in sends none. */
public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    /**
     * Ignores every intent, whereas the SDK's receiver dispatches them to hooks.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
