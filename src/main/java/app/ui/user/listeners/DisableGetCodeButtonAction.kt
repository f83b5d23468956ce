/*
 * Disables the login screen's get-code button and ignores its argument; only CodeSendFailedHandler
 * re-enables it, which blocks duplicate code requests in between.
 */
package app.ui.user.listeners

import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.user.AcLogin

class DisableGetCodeButtonAction(private val loginActivity: AcLogin): (Any) -> Unit{
    override fun invoke(request: Any) {
        loginActivity.findViewById<MaterialButton>(R.id.btn_get_code)?.isEnabled = false

    }

}
