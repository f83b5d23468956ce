/*
 * Delivers an upload error to whichever listener UpLoadService's progress cache holds under
 * symbol, reporting errorMessage through onError.
 */
package app.upload;

import app.callback.OssUploader;

import com.meldano.xianshangkao.service.UpLoadService;

/**
 * 通知失败结果
 * @param symbol 上传标志，用于找到可告知进度的回调实例
 * @param errorMessage 错误消息
 */
public final class ErrorNotifyTask implements Runnable {
    public final String symbol;
    public final String errorMessage;

    public ErrorNotifyTask(String symbol, String errorMessage) {
        this.symbol = symbol;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void run() {
        final String symbol = this.symbol;
        final String errorMessage = this.errorMessage;

        // The lookup is done when the task runs, so a symbol with no listener by then is silently
        // skipped.
        OssUploader.UploadListener uploadListener = UpLoadService.Companion.getProgressListCache().get(symbol);
        if (uploadListener != null){
            uploadListener.onError(errorMessage);
        }
    }
}
