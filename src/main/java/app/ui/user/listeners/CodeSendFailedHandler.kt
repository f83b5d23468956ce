/*
 * Failure callback for requesting a login code: shows the error message and re-enables the
 * get-code button, undoing DisableGetCodeButtonAction so the user can retry; a missing button is
 * skipped.
 */
package app.ui.user.listeners

import app.ui.ToastUtil
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.user.AcLogin

class CodeSendFailedHandler(private val loginActivity: AcLogin): (String) -> Unit {
    override fun invoke(msg: String) {
        ToastUtil.showError(msg)
        loginActivity.findViewById<MaterialButton>(R.id.btn_get_code)?.isEnabled = true
    }
}
