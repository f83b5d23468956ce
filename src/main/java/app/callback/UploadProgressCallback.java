/*
 * Forwards upload progress from the OSS SDK to the given listener, passing on the request, bytes
 * sent and total bytes, and adding a whole-number percentage.
 */
package app.callback;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public final class UploadProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    public final OssUploader uploader;
    public final OssUploader.UploadListener listener;

    @Override // com.alibaba.sdk.android.oss.callback.OSSProgressCallback
    public final void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        OssUploader ossUploader = this.uploader;
        OssUploader.UploadListener uploadListener = this.listener;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ossUploader, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uploadListener, "$listener");
        // Integer division truncates: 512 of 2048 bytes gives 25, and 1 of 3 gives 33. Multiplying
        // before dividing keeps precision, and a totalSize of 0 makes the division throw
        // ArithmeticException.
        uploadListener.onProgress(putObjectRequest, currentSize, totalSize, (currentSize * 100) / totalSize);
    }

    public UploadProgressCallback(OssUploader ossUploader, OssUploader.UploadListener uploadListener) {
        this.uploader = ossUploader;
        this.listener = uploadListener;
    }
}
