/*
 * On click, shows a PopExamScore built from the page button's modal with ExamResultSubmitAction(0,
 * activity) as its callback, whereas ScoreItemClickAction passes 1.
 */
package app.exam.listener

import android.view.View
import app.feed.model.ActionPage
import com.meldano.xianshangkao.ui.exam.AcSExamModifyDe
import com.meldano.xianshangkao.ui.pop.PopExamScore
import unnamed.ExamResultSubmitAction

/**
 * 点击按钮 → 弹出评分弹窗。
 */
class OpenScorePopAction(
    private val activity: AcSExamModifyDe,
    private val examResult: ActionPage
) : (View) -> Unit {
    override fun invoke(view: View) {
        PopExamScore(activity, examResult.button?.modal, ExamResultSubmitAction(0, activity)).showPopupWindow()
    }
}
