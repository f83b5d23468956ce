package app.pop.upload

import com.evvelio.alibx.ITimer
import razerdp.basepopup.BasePopupWindow

class TimerDismissListener(
    private val observer: ITimer?,
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        observer?.cancel()
    }
}
