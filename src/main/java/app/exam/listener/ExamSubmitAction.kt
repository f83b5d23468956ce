package app.exam.listener

import app.net.api.ApiClient
import com.meldano.xianshangkao.ui.exam.AcExamingDe
import unnamed.ExamSubmitStage

/**
 * Usable as a () -> Unit. Each call posts "test/submit" with stage callbacks 0 and 1.
 */
class ExamSubmitAction(val exam: AcExamingDe) : () -> Unit {

    override fun invoke() {
        ApiClient.request(
            exam,
            "test/submit",
            ExamSubmitParams(exam),
            ExamSubmitResult(exam),
            ExamSubmitError,
            ExamSubmitStage(0, exam),
            ExamSubmitStage(1, exam)
        )
    }

}
