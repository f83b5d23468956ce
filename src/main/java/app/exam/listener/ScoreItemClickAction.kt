/*
 * On click, shows a PopExamScore built from this dialog's modal with ExamResultSubmitAction(1,
 * activity), whereas OpenScorePopAction uses the page button's modal and 0.
 */
package app.exam.listener

import android.view.View
import app.feed.model.ActionPage
import com.meldano.xianshangkao.ui.exam.AcSExamModifyDe
import com.meldano.xianshangkao.ui.pop.PopExamScore
import unnamed.ExamResultSubmitAction

/**
 * 评分项点击事件 — 点击后复用评分弹窗。
 */
class ScoreItemClickAction(
    private val activity: AcSExamModifyDe,
    private val score: ActionPage.ActionDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        PopExamScore(activity, score.modal, ExamResultSubmitAction(1, activity)).showPopupWindow()
    }
}
