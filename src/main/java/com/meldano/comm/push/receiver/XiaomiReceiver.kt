/*
 * Push SDK receiver. It takes the registration id from the first command argument and logs it only
 * when the app is debuggable or its application info is missing. It always passes the id to
 * PushCallbacks.callback with code 12.
 */
package com.meldano.comm.push.receiver

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import push.PushCallbacks
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class XiaomiReceiver : PushMessageReceiver() {

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, message)
        // The id is null when the message or its argument list is missing; the callback still runs
        // with null.
        val regId = message?.commandArguments?.firstOrNull()
        if (context != null) {
            val msg = "小米push register suc $regId"
            val applicationInfo = context.applicationInfo
            if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.e("PUSH", msg)
            }
        }
        PushCallbacks.callback?.invoke(12, regId)
    }
}
