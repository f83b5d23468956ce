/*
 * Failure handler for sending a code. It shows the error text and re-enables the get-code button
 * so another attempt can be made.
 */
package app.ui.listener.callback

import app.ui.ToastUtil
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.system.AcModifyPhone

internal class CodeSendFailedAction(private val activity: AcModifyPhone) : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtil.show(message)
        activity.findViewById<MaterialButton>(R.id.btn_get_code)?.isEnabled = true
    }
}
