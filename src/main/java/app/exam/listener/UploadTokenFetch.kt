package app.exam.listener

import app.model.form.UploadInfo
import app.net.api.ApiClient
import com.meldano.xianshangkao.service.UpLoadService
import com.meldano.xianshangkao.ui.exam.AcExamingDe

class UploadTokenFetch(private val activity: AcExamingDe, private val videoPath: String?) : (ApiClient.ApiResult) -> Unit {
    override fun invoke(ossRes: ApiClient.ApiResult) {
        // Starts the upload with the token data; a null videoPath becomes the text "null".
        UpLoadService.startUpload(activity, activity.queryMap?.get("id"), videoPath.toString(), UploadInfo(ossRes.data))
    }
}
