/*
 * Starts one asynchronous OSS upload of a local file. run builds an OssUploader from the temporary
 * credentials in fileInfo and wraps an UploadTask in a progress callback. It then derives an
 * object key from the time, a random number and the file suffix, and issues the put, with results
 * coming back through UploadResultCallback.
 */
package app.upload;

import app.callback.OssUploader;
import app.callback.UploadProgressCallback;
import app.callback.UploadResultCallback;
import app.model.form.UploadInfo;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.meldano.xianshangkao.service.UpLoadService;

import java.io.File;
import java.io.Serializable;
import java.util.NoSuchElementException;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

/**
 * 上传任务
 * @param fileInfo 文件信息
 * @param filePath 文件路径
 * @param symbol 上传标志，用于找到可告知进度的回调实例
 */
public final class UploadRunnable implements Runnable {
    public final UpLoadService service;
    /**
     * Must be an UploadInfo at run time, since run casts it to read the credentials and dir.
     */
    public final Serializable fileInfo;
    public final String filePath;
    public final String symbol;
    public final String subjectId;
    public final String fieldName;

    public UploadRunnable(UpLoadService service, Serializable fileInfo, String filePath, String symbol, String subjectId, String fieldName) {
        this.service = service;
        this.fileInfo = fileInfo;
        this.filePath = filePath;
        this.symbol = symbol;
        this.subjectId = subjectId;
        this.fieldName = fieldName;
    }

    @Override
    public final void run() {
        final UpLoadService service = this.service;
        final Serializable fileInfo = this.fileInfo;
        final String filePath = this.filePath;
        final String symbol = this.symbol;
        final String subjectId = this.subjectId;
        final String fieldName = this.fieldName;

        //执行传输
        // 传输过程中上传进度回调
        OssUploader oss = new OssUploader(service.getBaseContext(), ((UploadInfo) fileInfo).getAccessKeyId(),
                ((UploadInfo) fileInfo).getAccessKeySecret(), ((UploadInfo) fileInfo).getSecurityToken());

        String ossDir = ((UploadInfo) fileInfo).getDir();
        // The subject id goes only to UploadTask. The object path below uses the dir from fileInfo.
        UploadTask uploadListener = new UploadTask(service, symbol, subjectId, fieldName);
        // The progress callback here and the result callback below share this same uploadListener.
        UploadProgressCallback ossCallback = new UploadProgressCallback(oss, uploadListener);

        long time = System.currentTimeMillis();
        int random;
        try {
            // Picks a number from 100 to 999 inclusive, so the middle part of the key is always
            // three digits. An IllegalArgumentException from an empty range is rethrown as
            // NoSuchElementException.
            random = RandomKt.nextInt(Random.Default, new IntRange(100, 999));
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        // 取文件后缀，没有后缀时为空
        String fileName = new File(filePath).getName();
        String suffix = "";
        if (fileName.length() != 0) {
            int lastPoint = fileName.lastIndexOf('.');
            int lastSeparator = fileName.lastIndexOf(File.separator);
            // Takes the text after the last dot only when that dot comes after any separator:
            // photo.tar.gz gives gz, and README gives an empty suffix.
            if (lastPoint != -1 && lastSeparator < lastPoint) {
                suffix = fileName.substring(lastPoint + 1);
            }
        }
        // Example: time 1700000000000, random 123 and suffix jpg give 1700000000000-123.jpg, and
        // with no suffix the key still ends in a dot.
        String objectKey = time + "-" + random + "." + suffix;
        PutObjectRequest putRequest = new PutObjectRequest("yikaoappcertificate",ossDir + '/' + objectKey,filePath);
        putRequest.setProgressCallback(ossCallback);
        // Returns at once, and UploadResultCallback receives only objectKey, without the ossDir
        // prefix.
        oss.getOssClient().asyncPutObject(putRequest, new UploadResultCallback(uploadListener,objectKey));
    }
}
