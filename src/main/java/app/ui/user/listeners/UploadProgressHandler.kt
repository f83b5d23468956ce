/*
 * Forwards each progress and total pair to the UI thread as a FaceAuthUploadProgressTask on the
 * face-auth screen.
 */
package app.ui.user.listeners

import com.meldano.xianshangkao.ui.user.AcFaceAuth

class UploadProgressHandler(
    private val authActivity: AcFaceAuth
): (Long, Long) -> Unit {
    override fun invoke(progress: Long, total: Long) {
        authActivity.runOnUiThread(FaceAuthUploadProgressTask(authActivity, progress, total))
    }
}
