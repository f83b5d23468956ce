/*
 * Wraps an Alibaba Cloud OSS client built from temporary STS credentials, together with the
 * listener contract that upload results are reported through and a file size formatter. The client
 * is created on first access, reading its endpoint from string resources, and is then reused for
 * this uploader's lifetime. UploadResultCallback forwards OSS completion events to an
 * UploadListener.
 */
package app.callback

import android.content.Context
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.meldano.xianshangkao.R

class OssUploader(
    val context: Context, // 需要传入上下文以初始化OSSClient
    val accessKeyId: String, // 阿里云OSS的Access Key ID
    val accessKeySecret: String, // 阿里云OSS的Access Key Secret
    val securityToken: String // 阿里云OSS的安全令牌
) {

    /**
     * Built once; the credentials are fixed at construction, so new STS values need a new
     * OssUploader.
     */
    val ossClient: OSSClient by lazy {
        // OSS Endpoint: a setting (R.string.oss_endpoint)
        val endpoint = context.getString(R.string.oss_endpoint)

        // 使用STS令牌凭证
        val credentialProvider = OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)

        // 初始化OSSClient
        OSSClient(context, endpoint, credentialProvider)
    }

    interface UploadListener {
        fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long, progress: Float)
        fun onError(errorMessage: String?)
        fun onSuccess(url: String)
    }

    companion object {
        /**
         * 格式化文件大小
         * @param size 文件大小，单位B
         * @param precision 保留几位小数，不能小于0
         */
        @JvmStatic
        fun formatFileSize(size: Long, precision: Int): String {
            require(precision >= 0) { "precision shouldn't be less than zero!" }
            // Units step by 1024; e.g. 1536 with precision 1 is under 1024*1024, giving 1536/1024
            // = "1.5KB". Negative sizes give "0" with no unit.
            return when {
                size < 0 -> "0"
                size < 1024 -> "%.${precision}fB".format(size.toDouble())
                size < 1024 * 1024 -> "%.${precision}fKB".format((size.toDouble() / 1024))
                size < 1024 * 1024 * 1024 -> "%.${precision}fMB".format((size.toDouble() / (1024 * 1024)))
                else -> "%.${precision}fGB".format((size.toDouble() / (1024 * 1024 * 1024)))
            }
        }
    }
}
