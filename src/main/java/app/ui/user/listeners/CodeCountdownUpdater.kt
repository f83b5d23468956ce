/*
 * Runs on each timer tick to count down on the get-code button. Once more than 60 ticks have run,
 * it cancels the timer, restores the label and colour, and re-enables the button.
 */
package app.ui.user.listeners

import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.user.AcLogin
import com.evvelio.alibx.ITimer

internal class CodeCountdownUpdater(private val loginActivity: AcLogin) : (ITimer) -> Unit {
    override fun invoke(timer: ITimer) {
        loginActivity.findViewById<MaterialButton>(R.id.btn_get_code)?.apply {
            // At runCount 1 the label shows 60 and at 60 it shows 1; tick 61 cancels the timer.
            if (timer.runCount > 60) {
                timer.cancel()
                text = "获取验证码"
                setTextColor(ContextCompat.getColor(loginActivity, R.color.color20))
                isEnabled = true
            } else {
                text = "(${61 - timer.runCount})获取验证码"
            }
        }
    }
}
