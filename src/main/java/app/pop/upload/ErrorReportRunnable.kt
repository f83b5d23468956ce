/*
 * Posted to the main thread after a failed download; it shows the error as a toast and resets the
 * popup's download state.
 */
package app.pop.upload

import app.ui.ToastUtil
import com.meldano.xianshangkao.ui.pop.PopAPPUpgrade

class ErrorReportRunnable(
    private val error: Throwable,
    private val popAPPUpgrade: PopAPPUpgrade
) : Runnable {
    override fun run() {
        ToastUtil.showError(error)
        popAPPUpgrade.resetDownload()
    }
}
