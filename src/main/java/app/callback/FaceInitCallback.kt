/*
 * Adapts the face SDK's init callback to two lambdas, reporting failure as "message (code)", e.g.
 * "x (3)".
 */
package app.callback

import com.baidu.idl.face.platform.listener.IInitCallback

internal class FaceInitCallback(
    private val onFailure: (String) -> Unit,
    private val onSuccess: () -> Unit,
) : IInitCallback {
    override fun initSuccess() {
        onSuccess()
    }

    override fun initFailure(errorCode: Int, errorMessage: String?) {
        onFailure("$errorMessage ($errorCode)")
    }
}
