/*
 * payV2 blocks until the payment flow ends, so run belongs on a worker thread. The Handler then
 * passes the result map to the main looper, where loading(false) always runs before success or
 * fail.
 */
package app.callback

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask

/**
 * Runs an Alipay payment off the main thread; "9000" is paid, anything else failed. The loading
 * is switched off and the outcome reported on the main thread.
 */
class PayRunnable(
    private val activity: Activity,
    private val orderInfo: String?,
    private val loading: (Boolean) -> Unit,
    private val success: () -> Unit,
    private val fail: (String) -> Unit
) : Runnable {
    override fun run() {
        val result = PayTask(activity).payV2(orderInfo, true)
        Handler(Looper.getMainLooper()).post {
            loading(false)
            if (result["resultStatus"] == "9000") success() else fail("支付宝付款失败!!")
        }
    }
}
