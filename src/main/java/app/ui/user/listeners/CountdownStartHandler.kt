/*
 * Success callback for sending a login code: shows the server message, recolors the get-code
 * button with the selected-tab color, and starts a countdown on the login screen.
 */
package app.ui.user.listeners

import androidx.core.content.ContextCompat
import app.net.api.ApiClient
import app.ui.ToastUtil
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.user.AcLogin
import com.evvelio.alibx.ITimer

class CountdownStartHandler (private val loginActivity: AcLogin): (ApiClient.ApiResult) -> Unit {
    override fun invoke(result: ApiClient.ApiResult) {
        ToastUtil.show(result.msg)
        loginActivity.findViewById<MaterialButton>(R.id.btn_get_code)?.setTextColor(
            ContextCompat.getColor(loginActivity, R.color.tab_text_selected)
        )
        // The button is not re-enabled here; it stays disabled from DisableGetCodeButtonAction
        // while an ITimer bound to the activity drives CodeCountdownUpdater.
        ITimer (
            CodeCountdownUpdater (loginActivity), 0, 1000
        ).start(loginActivity)
    }
}
