/*
 * Forwards one upload progress step to the listener that UpLoadService caches under symbol,
 * passing the request, byte counts and progress unchanged to onProgress.
 */
package app.upload;

import app.callback.OssUploader;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.meldano.xianshangkao.service.UpLoadService;

/**
 * 通知进度回调
 * @param symbol 上传标志，用于找到可告知进度的回调实例
 * @param request 上传请求
 * @param currentSize 已上传的文件大小
 * @param totalSize 完整的文件大小
 * @param progress 上传进度
 */
public final class ProgressUpdateTask implements Runnable {
    public final String symbol;
    public final PutObjectRequest request;
    public final long currentSize;
    public final long totalSize;
    /**
     * Taken as given: this class neither computes it from currentSize and totalSize nor checks its
     * range.
     */
    public final float progress;

    public ProgressUpdateTask(String symbol, PutObjectRequest request, long currentSize, long totalSize, float progress) {
        this.symbol = symbol;
        this.request = request;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.progress = progress;
    }

    @Override
    public final void run() {
        final String symbol = this.symbol;
        final PutObjectRequest request = this.request;
        final long currentSize = this.currentSize;
        final long totalSize = this.totalSize;
        final float progress = this.progress;

        // Looked up on each run, so progress reported after the listener has left the cache is
        // dropped without error.
        OssUploader.UploadListener uploadListener = UpLoadService.Companion.getProgressListCache().get(symbol);
        if (uploadListener != null){
            uploadListener.onProgress(request, currentSize, totalSize, progress);
        }
    }
}
