/*
 * Wraps each push token report, a type plus a possibly null token, into a PushTokenTask that runs
 * on AcMain.
 */
package app.base.ui

import com.meldano.xianshangkao.ui.AcMain

class PushTokenOnUiThread(private val activity: AcMain) : (Int, String?) -> Unit {
    override fun invoke(type: Int, token: String?) {
        // Posts the work to the main thread, so this may be invoked from a background callback.
        activity.runOnUiThread(PushTokenTask(activity, type, token))
    }
}
