/*
 * Started-only service: each start command that carries a path and an UploadInfo runs one
 * UploadRunnable on its own thread.
 */
package com.meldano.xianshangkao.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.callback.OssUploader
import app.model.form.UploadInfo
import app.upload.UploadRunnable
import com.meldano.xianshangkao.App

/**
 * 后台上传: puts a picked or recorded file into OSS with the subject's upload credentials, then
 * reports it with "test/upload" (UploadRunnable, UploadTask). Progress and the result reach the
 * screens through [progressListCache], under "userId-subjectId".
 */
class UpLoadService : Service() {
    val mainHandler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val id = intent?.getStringExtra("id")
        val path = intent?.getStringExtra("path")
        // The as? cast turns a missing or differently typed extra into null, and such a command
        // starts no upload.
        val info = intent?.getSerializableExtra("info") as? UploadInfo
        // The progress key joins the user id and the subject id: user 25 and id 7 give "25-7", and
        // with no user the key starts with "null".
        if (path != null && info != null) {
            // UploadTask reports the subject id as "id" and the kind as "field".
            Thread(UploadRunnable(this, info, path, "${App.userInfo?.id}-$id", id, intent.getStringExtra("type") ?: "")).start()
        }
        // The system does not restart the service after killing it, so an interrupted command is
        // not redelivered.
        return START_NOT_STICKY
    }

    companion object {
        val progressListCache = HashMap<String, OssUploader.UploadListener>()

        @JvmOverloads
        fun startUpload(context: Context, id: String?, path: String, info: UploadInfo?, type: String? = null) {
            context.startService(Intent(context, UpLoadService::class.java)
                .putExtra("id", id).putExtra("path", path).putExtra("info", info).putExtra("type", type))
        }
    }
}
