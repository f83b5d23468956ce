/*
 * When invoked with no arguments, sends the exam to "test/submit" through ApiClient with a
 * parameter filler, a success handler, a message handler and two save-step callbacks.
 */
package app.exam.listener

import app.net.api.ApiClient
import com.meldano.xianshangkao.ui.exam.AcExamingDe
import unnamed.ExamSaveAction

class ExamSubmitAction(val exam: AcExamingDe) : () -> Unit {

    override fun invoke() {
        ApiClient.request(
            exam,
            "test/submit",
            ExamParamsFiller(exam),
            SaveSuccessHandler(exam),
            ShowMessageAction,
            ExamSaveAction(0, exam),
            ExamSaveAction(1, exam)
        )
    }

}
