/*
 * Timer tick handler for the get-code button. Each tick relabels the button with the remaining
 * seconds. Once runCount exceeds 60, it cancels the timer and restores the normal label, colour
 * and enabled state.
 */
package app.ui.listener.callback

import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.system.AcModifyPhone
import com.evvelio.alibx.ITimer
import androidx.core.content.ContextCompat

internal class CodeCountdownCallback(private val activity: AcModifyPhone) : (ITimer) -> Unit {
    override fun invoke(timer: ITimer) {
        // If the button is gone, this returns before the timer is touched, so the timer is not
        // cancelled and keeps ticking.
        val button = activity.findViewById<MaterialButton>(R.id.btn_get_code) ?: return
        println(timer.runCount)
        // 倒计时结束，恢复按钮
        if (timer.runCount > 60) {
            timer.cancel()
            button.text = "获取验证码"
            button.setTextColor(ContextCompat.getColor(activity, R.color.tab_text_normal))
            button.isEnabled = true
            return
        }
        // Label count is 61 - timer.runCount: 1 shows 60, 60 shows 1.
        button.text = "(${61 - timer.runCount})获取验证码"
    }
}
