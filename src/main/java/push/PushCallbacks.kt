package push

import android.content.Context

/**
 * 推送回调: the receivers hand the push token (with its channel) and notification clicks to the app here.
 */
object PushCallbacks {
    /** (channel, token): 11 Huawei, 12 Xiaomi, 13 Meizu, 14 OPPO, 15 Vivo. */
    @JvmField
    var callback: ((Int, String?) -> Unit)? = null

    /** (context, the notification's payload) */
    @JvmField
    var clickCallback: ((Context?, String?) -> Unit)? = null
}
