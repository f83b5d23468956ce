/*
 * Reports a failed upload by fetching the listener cached under symbol in UpLoadService and
 * calling its onError with errorMessage, so its run does the same as ErrorNotifyTask's.
 */
package app.upload;

import app.callback.OssUploader;

import com.meldano.xianshangkao.service.UpLoadService;

/**
 * 通知失败结果
 * @param symbol 上传标志，用于找到可告知进度的回调实例
 * @param errorMessage 错误消息
 */
public final class FailNotifyTask implements Runnable {
    public final String symbol;
    public final String errorMessage;

    public FailNotifyTask(String symbol, String errorMessage) {
        this.symbol = symbol;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        final String symbol = this.symbol;
        final String errorMessage = this.errorMessage;
        OssUploader.UploadListener uploadListener = UpLoadService.Companion.getProgressListCache().get(symbol);
        // A missing listener makes the run do nothing.
        if(uploadListener != null){
            uploadListener.onError(errorMessage);
        }
    }
}
