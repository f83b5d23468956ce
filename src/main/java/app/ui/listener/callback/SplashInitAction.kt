/*
 * Splash success handler. It stores the string form of result.data under "init_" in the app
 * DataStore, blocking the calling thread until the write ends. It then navigates home unless the
 * activity is stopped or finishing.
 */
package app.ui.listener.callback

import app.ui.put
import app.ui.appDataStore
import app.util.isStopped
import com.meldano.xianshangkao.ui.system.AcSplash
import kotlinx.coroutines.runBlocking

internal class SplashInitAction(private val activity: AcSplash) : (app.net.api.ApiClient.ApiResult) -> Unit {
    override fun invoke(result: app.net.api.ApiClient.ApiResult) {
        runBlocking { activity.appDataStore().put("init_", result.data.toString()) }
        // The save still happens for a stopped activity; only navigation is skipped.
        if (activity.isStopped() || activity.isFinishing) return
        activity.navigateToHome()
    }
}
