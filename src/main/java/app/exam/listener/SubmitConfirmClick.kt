/*
 * On click, opens a CommPop with a fixed prompt, and its confirm button runs ExamSubmitAction for
 * the same activity.
 */
package app.exam.listener

import android.view.View
import com.meldano.xianshangkao.ui.exam.AcExamingDe
import com.meldano.xianshangkao.ui.pop.CommPop

class SubmitConfirmClick(private val activity: AcExamingDe) : (View) -> Unit {
    override fun invoke(view: View) {
        val popup = CommPop(activity, "提交后不可更改，确定要提交吗？")
        popup.setNegativeButton(ExamSubmitAction(activity), "确认")
        popup.showPopupWindow()
    }
}
