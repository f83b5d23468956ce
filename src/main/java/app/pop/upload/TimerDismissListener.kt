/*
 * Cancels the given timer when the popup is dismissed; when the timer is null, nothing happens.
 */
package app.pop.upload

import com.evvelio.alibx.ITimer
import razerdp.basepopup.BasePopupWindow

class TimerDismissListener(
    private val timer: ITimer?,
) : BasePopupWindow.OnDismissListener() {
    override fun onDismiss() {
        timer?.cancel()
    }
}
