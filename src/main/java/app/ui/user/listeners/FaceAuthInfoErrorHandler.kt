/*
 * Error callback for the face-auth screen: it shows the message as a toast, then finishes the
 * activity so the flow stops there.
 */
package app.ui.user.listeners

import app.ui.ToastUtil
import com.meldano.xianshangkao.ui.user.AcFaceAuth

/**
 * Shows the error text, then closes the face-auth screen.
 */
internal class FaceAuthInfoErrorHandler(private val authActivity: AcFaceAuth) : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtil.show(message)
        authActivity.finish()
    }
}
