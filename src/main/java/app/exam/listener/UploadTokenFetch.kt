package app.exam.listener

import app.model.form.UploadInfo
import app.net.api.ApiClient
import com.meldano.xianshangkao.service.UpLoadService
import com.meldano.xianshangkao.ui.exam.AcExamingDe

class UploadTokenFetch(private val activity: AcExamingDe, private val examId: String?) : (ApiClient.ApiResult) -> Unit {
    override fun invoke(ossRes: ApiClient.ApiResult) {
        // Starts the upload with the token data; a null examId becomes the text "null".
        UpLoadService.startUpload(activity, activity.queryMap?.get("id"), examId.toString(), UploadInfo(ossRes.data))
    }
}
