/*
 * Receives MzPushMessageReceiver events and passes the ones the app needs to PushCallbacks. Both
 * registration paths send the push id to callback with code 13. A notification click sends the
 * message's self-defined content string to clickCallback. Unregistration and notification arrival
 * are only logged. Every log line uses the same check, so it is written only when ApplicationInfo
 * is missing or marked debuggable.
 */
package com.meldano.comm.push.receiver

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import push.PushCallbacks
import com.meizu.cloud.pushsdk.MzPushMessageReceiver
import com.meizu.cloud.pushsdk.handler.MzPushMessage
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus

class MeizuReceiver : MzPushMessageReceiver() {

    /**
     * Push switch-status results are ignored.
     */
    override fun onPushStatus(context: Context?, pushSwitchStatus: PushSwitchStatus?) {

    }

    override fun onRegisterStatus(context: Context?, registerStatus: RegisterStatus?) {
        if (context != null) {
            val msg = "魅族push register suc2 $registerStatus"
            val applicationInfo = context.applicationInfo
            // A null ApplicationInfo or a set FLAG_DEBUGGABLE bit turns logging on, and any other
            // flags keep it off.
            if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.e("PUSH", msg)
            }
        }
        // If registerStatus is null the callback gets a null id; onRegister uses the same code 13,
        // so listeners cannot tell which path sent the id.
        PushCallbacks.callback?.invoke(13, registerStatus?.pushId)
    }

    override fun onUnRegisterStatus(context: Context?, unRegisterStatus: UnRegisterStatus?) {
        if (context != null) {
            val msg = "魅族push unregister suc2 $unRegisterStatus"
            val applicationInfo = context.applicationInfo
            if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.e("PUSH", msg)
            }
        }
    }

    /**
     * Tag and alias subscription results are ignored as well.
     */
    override fun onSubTagsStatus(context: Context?, subTagsStatus: SubTagsStatus?) {

    }

    override fun onSubAliasStatus(context: Context?, subAliasStatus: SubAliasStatus?) {

    }

    override fun onNotificationClicked(context: Context?, mzPushMessage: MzPushMessage?) {
        super.onNotificationClicked(context, mzPushMessage)
        if (context != null) {
            val msg = "魅族通知点击----$mzPushMessage"
            val applicationInfo = context.applicationInfo
            if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.e("PUSH", msg)
            }
        }

        // Kotlin skips evaluating the argument when clickCallback is null, so mzPushMessage is
        // dereferenced only when a click listener exists, and then a null message throws a
        // NullPointerException.
        PushCallbacks.clickCallback?.invoke(context, mzPushMessage!!.selfDefineContentString)
    }

    override fun onNotifyMessageArrived(context: Context?, msg: String?) {
        super.onNotifyMessageArrived(context, msg)

        // An arriving notification is only logged, and nothing is sent to PushCallbacks.
        if (context != null) {
            val logMsg = "魅族通知到达----$msg"
            val applicationInfo = context.applicationInfo
            if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.e("PUSH", logMsg)
            }
        }
    }


    override fun onRegister(context: Context?, pushId: String?) {
        super.onRegister(context, pushId)
        if (context != null) {
            val msg = "魅族push register suc $pushId"
            val applicationInfo = context.applicationInfo
            if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.e("PUSH", msg)
            }
        }
        PushCallbacks.callback?.invoke(13, pushId)
    }

    /**
     * The unregister outcome is only logged, and PushCallbacks is not told about it.
     */
    override fun onUnRegister(context: Context?, success: Boolean) {
        super.onUnRegister(context, success)
        if (context != null) {
            val msg = "魅族push unregister suc $success"
            val applicationInfo = context.applicationInfo
            if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.e("PUSH", msg)
            }
        }
    }
}
