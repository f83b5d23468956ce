package app.ui.user.listeners

import app.ui.ToastUtil
import com.meldano.xianshangkao.ui.user.AcFaceAuth

/**
 * Shows the error text, then closes the face-auth screen.
 */
internal class FaceAuthErrorHandler2(private val authActivity: AcFaceAuth) : (String) -> Unit {
    override fun invoke(p1: String) {
        ToastUtil.show(p1)
        authActivity.finish()
    }
}
