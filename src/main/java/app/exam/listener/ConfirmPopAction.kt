/*
 * Shows a CommPop built from the dialog's confirm data and wires its negative button to a publish
 * request, so nothing is sent until that button is pressed.
 */
package app.exam.listener

import android.view.View
import app.feed.model.ActionPage
import app.net.api.ApiClient
import com.meldano.xianshangkao.ui.exam.AcSExamModifyDe
import com.meldano.xianshangkao.ui.pop.CommPop
import unnamed.ExamModifyDeAction

/**
 * 确认发布按钮点击事件。
 */
class ConfirmPopAction(
    private val activity: AcSExamModifyDe,
    private val score: ActionPage.ActionDialog,
    private val result: ActionPage
) : (View) -> Unit {
    override fun invoke(view: View) {
        val pop = CommPop(activity, score.confirm)
        pop.setNegativeButton(
            {
                // A null result or id becomes the string null through toString, and that string is
                // what gets sent as the id.
                val id = result.result?.id
                ApiClient.request(
                    activity,
                    "result/publishResult",
                    ExamIdParams(id.toString()),
                    ExamPublishSuccess(activity),
                    ShowToastAction,
                    ExamModifyDeAction(0, activity),
                    ExamModifyDeAction(1, activity)
                )
            }, "确认"
        )
        pop.showPopupWindow()
    }
}
