/*
 * Receives HMS push events through HmsMessageService. Incoming messages are only logged. Both
 * onNewToken overloads log the token and pass it to PushCallbacks.callback with code 11, so a
 * listener gets the same result from either one. A log line is written only when the
 * ApplicationInfo is missing or has FLAG_DEBUGGABLE set.
 */
package com.meldano.comm.push.receiver

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import push.PushCallbacks
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HuaweiService : HmsMessageService() {

    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)
        baseContext?.let {
            val msg = "华为透传消息到达----$message"
            val applicationInfo = it.applicationInfo
            // For example, flags with the debuggable bit set give a nonzero AND, so the message is
            // logged at error level under the tag PUSH.
            if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.e("PUSH", msg)
            }
        }
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        baseContext?.let {
            val msg = "华为token refresh $token"
            val applicationInfo = it.applicationInfo
            if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.e("PUSH", msg)
            }
        }
        // The callback is optional: with none registered the token is dropped, and a null token is
        // passed on as null.
        PushCallbacks.callback?.invoke(11, token)
    }

    override fun onNewToken(token: String?, bundle: Bundle?) {
        super.onNewToken(token, bundle)
        baseContext?.let {
            val msg = "华为token refresh2 $token"
            val applicationInfo = it.applicationInfo
            if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.e("PUSH", msg)
            }
        }
        PushCallbacks.callback?.invoke(11, token)
    }

}
