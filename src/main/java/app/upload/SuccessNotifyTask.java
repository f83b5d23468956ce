/*
 * Reports a finished upload by handing ossFilePath to the onSuccess of the listener cached under
 * symbol in UpLoadService.
 */
package app.upload;

import app.callback.OssUploader;

import com.meldano.xianshangkao.service.UpLoadService;

/**
 * 通知成功结果
 * @param symbol 上传标志，用于找到可告知进度的回调实例
 * @param ossFilePath oss文件地址
 */
public final class SuccessNotifyTask implements Runnable {
    public final String symbol;
    public final String ossFilePath;

    public SuccessNotifyTask(String symbol, String ossFilePath) {
        this.symbol = symbol;
        this.ossFilePath = ossFilePath;
    }

    @Override
    public final void run() {
        final String symbol = this.symbol;
        final String ossFilePath = this.ossFilePath;

        // A symbol with no cached listener at run time produces no call and no error.
        OssUploader.UploadListener uploadListener = UpLoadService.Companion.getProgressListCache().get(symbol);
        if (uploadListener != null){
            uploadListener.onSuccess(ossFilePath);
        }
    }
}
