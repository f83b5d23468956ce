/*
 * Records a video with the camera for one subject and stores it as a local cache entry. onCreate
 * wires the buttons and checks camera and microphone permissions before anything opens.
 * startCamera configures the camera once and, when asked, starts writing to a file; cameraListener
 * then keeps the buttons, the info layout and the timer in step with the camera state. When a
 * video is taken, saveRecord prepends an entry to the stored list for this subject, opens the
 * preview page and closes the screen. The recording, saveRequested and startTime fields are shared
 * between the listener, the dialogs and saveRecord.
 */
package com.meldano.xianshangkao.ui

import android.Manifest
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import app.shell.SessionHelper
import app.shell.SubscriptionLoader
import app.callback.OssUploader
import app.callback.VideoCacheRepository
import app.ui.binding.CameraPreviewBinding
import app.base.ui.BaseActivity
import app.base.ui.RecordTimerUpdater
import app.ui.SafeParser
import app.ui.ToastUtil
import app.ui.dataStore
import app.ui.debouncedClick

import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.meldano.xianshangkao.App
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.pop.CommPop
import com.evvelio.alibx.ITimer
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.controls.Preview
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker

import kotlinx.coroutines.runBlocking

import unnamed.RecordVideoStopAction

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import kotlin.math.roundToInt

@Route(path = "/test/recordVideo")
class AcRecordVideo : BaseActivity() {

    companion object {
        const val SAVE_DISABLED = 0

        private fun log(message: Any?) {
            println(message)
        }

        @JvmStatic
        fun AcRecordVideo.saveRecord(file: File) {
            // Only saved when the recording was confirmed as finished
            if (!saveRequested) {
                return
            }
            // A missing id becomes the text "null", so it still forms a cache key.
            val subjectIdText = subjectId.toString()
            val path = file.absolutePath
            val length = file.length()
            // Duration runs from the time onVideoRecordingStart stored to now, not from the file
            // itself.
            val duration = System.currentTimeMillis() - startTime
            // The pattern is formatted in the device's default locale.
            val createdAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
            val sizeText = OssUploader.formatFileSize(length, 1)
            // Rounds to whole seconds: 125400 ms gives 125.4 and then 125, which becomes 2 minutes
            // and 5 seconds. 120000 ms gives only a minutes part, and under 500 ms leaves
            // durationText empty.
            val totalSeconds = (duration / 1000f).roundToInt()
            var durationText = ""
            val minutes = totalSeconds / 60
            if (minutes > 0) durationText += "${minutes}分"
            val seconds = totalSeconds % 60
            if (seconds > 0) durationText += "${seconds}秒"
            // Starts from the list already stored for this simulate flag and subject, or from an
            // empty list when the loader returns null.
            val list = SubscriptionLoader.loadSubscriptions(isSimulate, subjectIdText)?.toMutableList() ?: ArrayList()
            val entry = VideoCacheRepository.VideoCacheEntry(null)
            entry.path = path
            entry.ctime = createdAt
            entry.originalSize = sizeText
            entry.duration = durationText
            // Inserting at index 0 keeps the newest recording first.
            list.add(0, entry)
            val dataStore = App.getApp().dataStore
            val key = SubscriptionLoader.buildCacheKey(isSimulate, subjectIdText)
            val value = list.toString()
            // Blocks the calling thread until the preference write completes, so the write is done
            // before the preview opens and finish runs.
            runBlocking {
                dataStore.edit { it[stringPreferencesKey(key)] = value }
            }
            // Only the title is URL-encoded; id and simulate are passed as they appear in
            // queryMap.
            SessionHelper.openUrl("xianshangkao://test/preview-subject?id=${queryMap?.get("id")}&title=${Uri.encode(queryMap?.get("title"))}&localMode=1&simulate=${queryMap?.get("simulate")}")
            finish()
        }
    }

    private val cameraListener = object : CameraListener() {
        override fun onCameraClosed() {
            log("相机关闭")
            // Hides the switch-camera button while no camera is open.
            vb.imageFirst.visibility = View.GONE
        }

        override fun onCameraError(exception: CameraException) {
            log("相机错误")
            ToastUtil.show("相机获取失败 " + exception.reason)
            finish()
        }

        // imageFirst is made visible only here and when recording ends, so switching cameras is
        // only offered while the camera is open and not recording.
        override fun onCameraOpened(options: CameraOptions) {
            log("相机打开")
            // When autofocus is supported, focus is requested at the centre of the camera view; the centre
            // always falls within the bounds checked below.
            if (options.isAutoFocusSupported) {
                val x = (vb.camera.width) / 2f
                val y = (vb.camera.height) / 2f
                vb.camera.let { camera ->
                    if (x < 0 || x > camera.width) {
                        throw IllegalArgumentException("x should be >= 0 and <= getWidth()")
                    } else if (y < 0 || y > camera.height) {
                        throw IllegalArgumentException("y should be >= 0 and <= getHeight()")
                    }
                    camera.startAutoFocus(x, y)
                }
            }
            vb.imageFirst.visibility = View.VISIBLE
        }

        override fun onVideoRecordingEnd() {
            log("停止录制")
            recording = false
            vb.imageThird.setImageResource(R.mipmap.ic_record_start)
            vb.imageFirst.visibility = View.VISIBLE
            timer.cancel()
        }

        override fun onVideoRecordingStart() {
            log("开始录制")
            // Clearing saveRequested at each start means a later onVideoTaken saves only if the
            // flag is set again during this recording.
            startTime = System.currentTimeMillis()
            saveRequested = false
            recording = true
            vb.imageThird.setImageResource(R.mipmap.ic_record_stop)
            vb.imageFirst.visibility = View.GONE
            vb.infoLayout.visibility = View.VISIBLE
            timer.start(this@AcRecordVideo)
        }

        override fun onVideoTaken(result: VideoResult) {
            log("录像完成" + result.file + " " + result.file.length())
            // videoFile is set even when saveRecord returns without saving.
            videoFile = result.file
            saveRecord(result.file)
        }
    }

    @JvmField
    var videoFile: File? = null

    /**
     * Lazy, so the binding is inflated on first use, which is setContentView in onCreate.
     */
    val vb by lazy {
        CameraPreviewBinding.inflate(layoutInflater)
    }
    val binding get() = vb
    /**
     * True only when the simulate query value is exactly "1".
     */
    private val isSimulate by lazy {
        queryMap?.get("simulate") == "1"
    }
    private val subjectId by lazy {
        queryMap?.get("id")
    }
    /**
     * Computed once per activity, so every recording started in the same screen writes to the same
     * file name in filesDir.
     */
    val fileName by lazy {
        "${subjectId}-${System.currentTimeMillis()}.mp4"
    }
    val maxDuration by lazy {
        // Any parsed value of zero or below, such as -5, falls back to 600.
        SafeParser.parseIntOrZero(queryMap?.get("duration")).let { if (it <= 0) 600 else it }
    }
    private val timer by lazy {
        ITimer(RecordTimerUpdater(this), 0L, 1000L)
    }

    override fun handleBack(): Boolean {
        handleExit()
        return true
    }

    /**
     * While recording, confirming in the dialog stops the video before finishing; otherwise the
     * screen closes at once.
     */
    fun handleExit() {
        if (recording) {
            val pop = CommPop(this, "放弃视频录制? ")
            pop.setNegativeButton(action = {
                vb.camera.stopVideo()
                finish()
            }, text = "确定")
            pop.showPopupWindow()
        } else {
            finish()
        }
    }

    /**
     * Guards the one-time camera setup in startCamera so the listener is not added twice.
     */
    private var cameraBound = false
    var recording = false
    private var startTime = 0L
    @JvmField
    var saveRequested = false

    /**
     * Setup runs only on the first call; the lifecycle owner is set on every call, and a recording
     * starts only when record is true.
     */
    fun startCamera(record: Boolean = false) {
        if (!cameraBound) {
            val camera = vb.camera
            cameraBound = true
            camera.addCameraListener(cameraListener)
            camera.setKeepScreenOn(true)
            camera.setEngine(Engine.CAMERA2)
            camera.setPreview(Preview.GL_SURFACE)
            camera.setMode(Mode.VIDEO)
            // The front camera is the default; imageFirst toggles between front and back.
            camera.facing = Facing.FRONT
            camera.setPreviewFrameRate(15f)
            camera.setPreviewFrameRateExact(true)
            camera.setAutoFocusMarker(DefaultAutoFocusMarker())
            camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM)
            camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS)
        }
        vb.camera.run {
            setLifecycleOwner(this@AcRecordVideo)
            if (record) takeVideo(File(filesDir, fileName))
        }
    }

    /**
     * The record flag is passed on unchanged, so a retry from the denial dialog still starts
     * recording if the first request meant to.
     */
    fun requestPermissions(record: Boolean = false) {
        val permissions = XXPermissions.with(this)
        permissions.permission(listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        permissions.request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // A partial grant does nothing; both permissions are needed before the camera
                // starts.
                if (!all) return
                startCamera(record)
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                // When the user chose never to be asked again, the dialog opens the system
                // settings page instead of asking again.
                if (never) {
                    val pop = CommPop(this@AcRecordVideo, "相机&麦克风权限被拒绝, 请手动开启")
                    pop.setNegativeButton(action = { XXPermissions.startPermissionActivity(this@AcRecordVideo, permissions) }, text = "前往手动开启")
                    pop.setOutSideDismiss(false)
                    pop.showPopupWindow()
                } else {
                    val pop = CommPop(this@AcRecordVideo, "权限授予失败, 请重新授予")
                    pop.setNegativeButton(action = { requestPermissions(record) }, text = "重新授予")
                    pop.setOutSideDismiss(false)
                    pop.showPopupWindow()
                }
            }
        }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Back from the permission settings page
            XXPermissions.REQUEST_CODE -> {
                // Asks again with record left false, so coming back from settings can open the
                // camera but never starts a recording.
                requestPermissions()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(vb.root)
        ImmersionBar.with(this).init()
        // Pushes the top bar below the status bar, since ImmersionBar lets the content draw under
        // it.
        vb.lyTop.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = ImmersionBar.getStatusBarHeight(this@AcRecordVideo)
        }

        vb.apply {
            imageSecond.debouncedClick { handleExit() }
            // The same button starts recording when idle; while recording it shows a dialog whose
            // two buttons pass 0 and 1 to RecordVideoStopAction.
            imageThird.debouncedClick {
                if (recording) {
                    val pop = CommPop(this@AcRecordVideo, "确定本次视频录制完了吗? ")
                    pop.setNegativeButton(action = RecordVideoStopAction(0, this@AcRecordVideo), text = "录制好了")
                    pop.setPositiveButton(text = "重新录制", action = RecordVideoStopAction(1, this@AcRecordVideo))
                    pop.showPopupWindow()
                } else {
                    requestPermissions(true)
                }
            }
            imageFirst.debouncedClick {
                camera.facing = if (camera.facing == Facing.BACK) Facing.FRONT else Facing.BACK
            }
            // Both start hidden; the camera listener shows imageFirst once the camera opens and
            // infoLayout once recording starts.
            infoLayout.visibility = View.GONE
            imageFirst.visibility = View.GONE
        }

        // Without both permissions the camera is not started here; the dialog cannot be dismissed
        // by back or outside taps, so the user must either grant or cancel.
        if (!XXPermissions.isGranted(this, listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))) {
            val pop = CommPop(this, "在线录制视频需用户授予\n相机&麦克风权限")
            pop.setNegativeButton(action = { requestPermissions() }, text = "同意授予")
            pop.setPositiveButton(text = "取消", action = { finish() })
            pop.setBackPressEnable(false)
            pop.setOutSideDismiss(false)
            pop.showPopupWindow()
            return
        }
        // Opens the preview only; recording waits for the user to tap imageThird.
        startCamera()
    }
}
