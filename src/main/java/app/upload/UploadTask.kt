/*
 * Listens to an OSS upload and posts progress and failure tasks, tagged with taskId, to
 * uploadService.mainHandler. On success it sends the OSS path, subjectId and fieldName to
 * "test/upload" through ApiClient. Only the result of that request posts the success or error
 * task, so a file already stored on OSS can still end in an error notice.
 */
package app.upload

import app.callback.OssUploader
import app.net.api.ApiClient
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.meldano.xianshangkao.service.UpLoadService

/**
 * OSS 上传回调：进度与结果通过 Handler 转发，上传成功后向服务端提交文件路径
 */
class UploadTask(
    private val uploadService: UpLoadService,
    private val taskId: String,
    private val subjectId: String,
    private val fieldName: String,
) : OssUploader.UploadListener {

    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long, progress: Float) {
        // Posting runs each task on mainHandler's thread, in the order posted.
        uploadService.mainHandler.post(ProgressUpdateTask(taskId, request, currentSize, totalSize, progress))
    }

    override fun onError(errorMessage: String?) {
        // Upload failures post FailNotifyTask, while a failed server request after a successful
        // upload posts ErrorNotifyTask.
        uploadService.mainHandler.post(FailNotifyTask(taskId, errorMessage))
    }

    override fun onSuccess(ossFilePath: String) {
        ApiClient.request(null, "test/upload", {
            // "id" carries the subject id the upload was started for.
            put("id", subjectId)
            put("path", ossFilePath)
            put("field", fieldName)
        }, {
            uploadService.mainHandler.post(SuccessNotifyTask(taskId, ossFilePath))
        }, { errorMessage ->
            uploadService.mainHandler.post(ErrorNotifyTask(taskId, errorMessage))
        })
    }
}
