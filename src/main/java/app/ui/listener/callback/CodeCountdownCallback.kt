package app.ui.listener.callback

import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.system.AcModifyPhone
import com.evvelio.alibx.ITimer
import androidx.core.content.ContextCompat

internal class CodeCountdownCallback(private val activity: AcModifyPhone) : (ITimer) -> Unit {
    override fun invoke(it: ITimer) {
        // Without the button view, this tick changes nothing.
        val btn = activity.findViewById<MaterialButton>(R.id.btn_get_code) ?: return
        println(it.runCount)
        // 倒计时结束，恢复按钮
        if (it.runCount > 60) {
            it.cancel()
            btn.text = "获取验证码"
            btn.setTextColor(ContextCompat.getColor(activity, 2131034419))
            btn.isEnabled = true
            return
        }
        // Label count is 61 - it.runCount: 1 shows 60, 60 shows 1.
        btn.text = "(${61 - it.runCount})获取验证码"
    }
}
