/*
 * Closes the video exam popup first, and then opens the stored linkLive URL through SessionHelper.
 */
package app.pop.upload

import app.shell.SessionHelper
import com.meldano.xianshangkao.ui.pop.PopVideoExam

class OpenLinkAction(
    private val popVideoExam: PopVideoExam,
    private val linkLive: String,
) : Function0<Unit> {
    override fun invoke() {
        popVideoExam.dismiss()
        SessionHelper.openUrl(linkLive)
    }
}
