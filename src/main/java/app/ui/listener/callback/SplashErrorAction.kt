/*
 * Splash failure handler. Unless the activity is stopped or finishing, it shows the error and
 * navigates home.
 */
package app.ui.listener.callback

import app.ui.ToastUtil
import app.util.isStopped
import com.meldano.xianshangkao.ui.system.AcSplash

internal class SplashErrorAction(private val activity: AcSplash) : (String) -> Unit {
    override fun invoke(message: String) {
        if (activity.isStopped() || activity.isFinishing) return
        ToastUtil.show(message)
        activity.navigateToHome()
    }
}
