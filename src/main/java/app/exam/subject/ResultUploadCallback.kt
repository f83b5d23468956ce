/*
 * Shows upload progress on the secondary button of a ConfirmDialogBinding. While progress is
 * reported, the button stays disabled and shows the percentage. An error shows a toast, then
 * re-enables the button with a retry label. Success does not touch the button; it only posts to
 * the "examIngRefresh" channel. SubjectProvider registers this listener for "subject_item_button"
 * children.
 */
package app.exam.subject

import app.callback.OssUploader.UploadListener
import app.ui.ToastUtil
import app.ui.binding.ConfirmDialogBinding
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.jeremyliao.liveeventbus.LiveEventBus

// 根据上传进度更新按钮的状态
class ResultUploadCallback(private val binding: ConfirmDialogBinding) : UploadListener {

    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long, progress: Float) {
        binding.secondaryButton.isEnabled = false
        binding.secondaryButton.text = "上传中... ($progress%)"
    }

    override fun onError(s: String?) {
        ToastUtil.show(s)
        binding.secondaryButton.isEnabled = true

        binding.secondaryButton.text = "上传失败, 重新上传"
    }

    override fun onSuccess(ossFilePath: String) {
        LiveEventBus.get<String>("examIngRefresh").post("123")
    }
}
