/*
 * Success handler for sending a verification code. It shows the server message, switches the
 * get-code button to the selected colour, and starts a one-second ITimer that drives
 * CodeCountdownCallback.
 */
package app.ui.listener.callback

import androidx.core.content.ContextCompat
import app.ui.ToastUtil
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.system.AcModifyPhone
import com.evvelio.alibx.ITimer

internal class CodeSendAction(private val activity: AcModifyPhone) : (app.net.api.ApiClient.ApiResult) -> Unit {
    override fun invoke(result: app.net.api.ApiClient.ApiResult) {
        ToastUtil.showMsg(result.msg)
        // A missing button only skips the colour change; the countdown still starts.
        activity.findViewById<MaterialButton>(R.id.btn_get_code)
            ?.setTextColor(ContextCompat.getColor(activity, R.color.tab_text_selected))
        // The countdown starts only on success; CodeCountdownCallback re-enables the button once
        // runCount passes 60.
        ITimer(CodeCountdownCallback(activity), 0L, 1000L).start(activity)
    }
}
