/*
 * Receives the Retrofit result of the upgrade package download. A response goes to a
 * DownloadRunnable on a new thread. A failure shows the error and resets the upgrade popup's
 * download state. The shared AtomicBoolean lets only the first result reported for the call be
 * acted on.
 */
package app.pop.upload

import app.ui.ToastUtil
import com.meldano.xianshangkao.ui.pop.PopAPPUpgrade
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadCallback(
    private val isHandled: AtomicBoolean,
    private val popAPPUpgrade: PopAPPUpgrade
) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Only the first result is handled
        if (isHandled.get()) return
        isHandled.set(true)
        val runnable = DownloadRunnable(response, popAPPUpgrade)
        try {
            // Writing the body is blocking I/O, so it runs on its own thread rather than on the
            // callback thread. If the thread cannot start, the error is shown and the download
            // state is reset.
            Thread(runnable).start()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showError(e)
            popAPPUpgrade.resetDownload()
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        t.printStackTrace()
        // The failure is always logged, even when a result was already handled.
        if (isHandled.get()) return
        isHandled.set(true)
        ToastUtil.showError(t)
        popAPPUpgrade.resetDownload()
    }

}
