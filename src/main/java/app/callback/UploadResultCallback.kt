/*
 * Bridges the OSS put-object completion into OssUploader.UploadListener, reporting success with
 * the object key given at construction rather than anything read from the result.
 */
package app.callback

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

class UploadResultCallback(private val callback: OssUploader.UploadListener, private val objectKey: String) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
        // Either exception may be null; string concatenation then inserts the text "null" for it.
        callback.onError(clientException.toString() + " " + serviceException)
    }

    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        callback.onSuccess(objectKey)
    }
}
