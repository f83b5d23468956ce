/*
 * Reports upload progress on a confirm dialog's primary button. While uploading, the button is
 * disabled and shows the percentage. On error, a toast appears and the button is enabled again. On
 * success, a refresh event is posted on the bus and the button is left as it is.
 */
package app.exam.subject

import app.callback.OssUploader
import app.ui.ToastUtil
import app.ui.binding.ConfirmDialogBinding
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.jeremyliao.liveeventbus.LiveEventBus

class OssUploadCallback(private val binding: ConfirmDialogBinding) : OssUploader.UploadListener {
    override fun onSuccess(ossFilePath: String) {
        LiveEventBus.get<String>("examIngRefresh").post("123")
    }

    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long, progress: Float) {
        binding.primaryButton.isEnabled = false
        binding.primaryButton.text = "上传中... ($progress%)"
    }

    override fun onError(error: String?) {
        // Re-enabling here undoes the disable applied in onProgress.
        ToastUtil.show(error)
        binding.primaryButton.isEnabled = true
    }
}
