/*
 * On click, shows a CommPop with the tips from popData.button, which are null when button is null.
 * Its confirm button runs BatchPublishAction for the fragment.
 */
package app.exam.listener

import android.view.View
import app.content.OrderPage
import com.meldano.xianshangkao.ui.pop.CommPop

class ConfirmPopClick(
    private val fragment: ExamStatFragment,
    private val popData: OrderPage
) : (View) -> Unit {
    override fun invoke(view: View) {
        val pop = CommPop(fragment.context, popData.button?.tips)
        pop.setNegativeButton(BatchPublishAction(fragment), "确认")
        pop.showPopupWindow()
    }
}
