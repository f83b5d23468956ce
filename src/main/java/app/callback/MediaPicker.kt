/*
 * Picks one local media file for a screen after a runtime permission check. Each entry point asks
 * XXPermissions for storage, plus the camera for images, and on success opens PictureSelector or
 * the audio check screen, which returns one path to the callback. On a permanent refusal, a popup
 * opens system settings and observes a LiveEventBus key made of a media prefix plus the activity's
 * simple class name. handleImagePermissionResult completes that return trip for images by posting
 * to the key pickImage observes, so it must run in an activity of the same class.
 */
@file:JvmName("MediaPicker")

package app.callback

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import app.net.api.ImageEngineFactory
import app.ui.ToastUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.meldano.xianshangkao.ui.pop.CommPop
import com.meldano.xianshangkao.ui.system.AcAudioCheck
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Asks for storage access, then opens the audio check screen. The chosen path reaches `callback`
 * either through `PickerConfig.onSelected` or, after a trip to system settings, through an event
 * bus key tied to this activity's class.
 */
fun requestAudioAccess(
    activity: Activity,
    owner: LifecycleOwner,
    callback: (String) -> Unit
) {
    val permissionRequest = XXPermissions.with(activity)
    // Only storage is requested here; the camera is not part of this request, so a grant leads
    // straight to the audio check screen.
    val permissionList = mutableListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    // Adds to any permissions already on the request instead of replacing them.
    permissionRequest.permission(permissionList)
    permissionRequest.request(
        object : OnPermissionCallback {
            // Assigning PickerConfig.onSelected replaces any handler that an earlier request set,
            // so only the latest caller's callback receives the path.
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                // Set before the screen starts so the audio check screen can hand back the
                // selected media's real path.
                PickerConfig.onSelected = { media -> callback(media.realPath) }
                activity?.startActivity(Intent(activity, AcAudioCheck::class.java))
            }

            override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
                // Only a permanent refusal offers the settings popup. A refusal that can still be
                // asked again just shows a toast, and callback is not called.
                if (neverAskAgain) {
                    CommPop(activity, "权限被拒绝, 请手动开启").apply {
                        setNegativeButton({
                            XXPermissions.startPermissionActivity(activity, permissions)
                            // The key must match the one the settings-return handler posts to. The
                            // observer follows `owner`'s lifecycle, so it stops when `owner` is
                            // destroyed.
                            LiveEventBus.get("audioOnActivityResult" + activity.javaClass.simpleName, String::class.java).observe(owner) { path -> callback(path) }
                        }, "确认")
                    }.showPopupWindow()
                } else {
                    ToastUtil.show("权限获取失败, 请重试!!")
                }
            }
        })
}

/**
 * Picks one image and returns its path. `crop` turns on both cropping and compression. `tall`
 * swaps the 1:1 crop ratio for 25:35.
 */
@JvmOverloads
fun pickImage(
    activity: Activity,
    owner: LifecycleOwner,
    crop: Boolean,
    tall: Boolean = false,
    callback: (String) -> Unit
) {
    val pictureSelector = PictureSelector.create(activity)
    // The permission request can report through both callbacks. Whichever fires first claims this
    // flag and acts, and the other returns early.
    val handled = AtomicBoolean()
    val permissionRequest = XXPermissions.with(activity)
    val permissionList = mutableListOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    permissionRequest.permission(permissionList)
    permissionRequest.request(
        object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>?, allGranted: Boolean) {
                if (handled.get()) return
                handled.set(true)
                // A grant has three outcomes. All three permissions give the gallery with capture.
                // A partial grant is decided by its first listed permission and gives the gallery
                // without capture. Anything else ends in the toast.
                if (allGranted) {
                    openImageGalleryWithCamera(pictureSelector, crop, tall, callback)
                } else if (permissions != null && permissions.isNotEmpty() && permissions[0] != Manifest.permission.CAMERA) {
                    // E.g. READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are granted and the
                    // camera is refused: the first entry isn't CAMERA, so the gallery opens
                    // without the capture button.
                    openImageGalleryNoCamera(pictureSelector, crop, tall, callback)
                } else {
                    // A partial grant that lists CAMERA first, or a null or empty list, ends here;
                    // no gallery opens and callback is not called.
                    ToastUtil.show("权限获取失败, 请重试!!")
                }
            }

            override fun onDenied(permissions: List<String>?, neverAskAgain: Boolean) {
                if (handled.get()) return
                handled.set(true)
                // Only the camera was refused, so the gallery still opens without capture.
                if (permissions != null && permissions.size == 1 && permissions[0] == Manifest.permission.CAMERA) {
                    openImageGalleryNoCamera(pictureSelector, crop, tall, callback)
                } else if (neverAskAgain) {
                    // A permanent refusal that covers more than the camera shows the settings
                    // popup; startPermissionActivity receives the denied list in permissions.
                    CommPop(activity, "权限被拒绝, 请手动开启").apply {
                        setNegativeButton({
                            XXPermissions.startPermissionActivity(activity, permissions)
                            // `handleImagePermissionResult` posts to this same key when the user
                            // comes back from settings.
                            LiveEventBus.get("imageOnActivityResult" + activity.javaClass.simpleName, String::class.java)
                                .observe(owner) { path -> callback(path) }
                        }, "确认")
                    }.showPopupWindow()
                } else {
                    // A refusal that may still be asked again ends here without calling callback.
                    // handled stays true, so any later report from this request is ignored.
                    ToastUtil.show("权限获取失败, 请重试!!")
                }
            }
        })
}

/**
 * Opens a single-image gallery that also offers capture, and hands the first selected item's path
 * to callback.
 */
private fun openImageGalleryWithCamera(pictureSelector: PictureSelector, crop: Boolean, tall: Boolean, callback: (String) -> Unit) {
    // apply returns the model that openGallery created, so the style and image engine set inside
    // it stay on the object the chain continues with.
    pictureSelector.openGallery(PictureMimeType.ofImage()).apply {
        isWeChatStyle(true)
        imageEngine(ImageEngineFactory.createEngine())
    }.isCamera(true).isEnableCrop(crop).withAspectRatio(1, 1).isCompress(crop).maxSelectNum(1).apply {
        // Runs after withAspectRatio(1, 1) in the chain, so this later call replaces the square
        // ratio; if it ran first, 1:1 would win.
        if (tall) {
            this.withAspectRatio(25, 35)
        }
    }
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) {
                // An empty or null result does nothing, and neither does a cancel, so `callback`
                // is never called with no path.
                if (result != null && result.isNotEmpty()) {
                    val media = result[0]
                    // The compressed path is used only when cropping, because compression is
                    // enabled only in that case.
                    val path = if (crop) media.compressPath else media.realPath
                    callback(path)
                }
            }

            override fun onCancel() {}
        })
}

/**
 * Same configuration as openImageGalleryWithCamera except isCamera(false), so only existing images
 * can be chosen; used when storage is granted without the camera.
 */
private fun openImageGalleryNoCamera(pictureSelector: PictureSelector, crop: Boolean, tall: Boolean, callback: (String) -> Unit) {
    pictureSelector.openGallery(PictureMimeType.ofImage()).apply {
        isWeChatStyle(true)
        imageEngine(ImageEngineFactory.createEngine())
    }.isCamera(false).isEnableCrop(crop).withAspectRatio(1, 1).isCompress(crop).maxSelectNum(1).apply {
        if (tall) {
            this.withAspectRatio(25, 35)
        }
    }
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: MutableList<LocalMedia>?) {
                if (result != null && result.isNotEmpty()) {
                    val media = result[0]
                    val path = if (crop) media.compressPath else media.realPath
                    callback(path)
                }
            }

            override fun onCancel() {}
        })
}

/**
 * Runs after the return from settings, for XXPermissions.REQUEST_CODE only. It re-checks permissions and
 * posts the path to the key observed in `pickImage`. The `tall` ratio is not kept here, so the
 * crop is always 1:1.
 */
fun handleImagePermissionResult(activity: Activity, crop: Boolean, requestCode: Int) {
    // Any other request code returns without effect, so this can be called for every activity
    // result of the screen.
    if (requestCode == XXPermissions.REQUEST_CODE) {
        // Grants are read afresh, because the user may have changed any of them in settings.
        val hasCamera = XXPermissions.isGranted(activity, Manifest.permission.CAMERA)
        val hasStorage = XXPermissions.isGranted(
            activity, listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
        val pictureSelector = PictureSelector.create(activity)
        // Must equal the key pickImage observed. Both use activity.javaClass.simpleName, so the
        // activity here must be of the same class as the one passed to pickImage.
        val eventKey = "imageOnActivityResult" + activity.javaClass.simpleName
        // Same choice as the first request: the camera is offered only if both camera and storage
        // are granted.
        if (hasCamera && hasStorage) {
            // The path is posted rather than handed to a callback, because the caller's callback
            // lives only in the observer that pickImage registered.
            openImageGalleryWithCamera(pictureSelector, crop, false) { path ->
                LiveEventBus.get<String>(eventKey).post(path)
            }
        } else if (hasStorage) {
            openImageGalleryNoCamera(pictureSelector, crop, false) { path ->
                LiveEventBus.get<String>(eventKey).post(path)
            }
        } else {
            // Without storage nothing opens and nothing is posted, so the pickImage observer never
            // fires.
            ToastUtil.show("手动授权失败")
        }
    }
}

/**
 * Picks one video after the storage permissions are granted. The selection reaches callback
 * through PictureResultListener, and a permanent refusal uses the videoOnActivityResult key the
 * way pickImage uses its image key.
 */
fun pickVideo(activity: Activity, owner: LifecycleOwner, callback: (String) -> Unit) {
    val pictureSelector = PictureSelector.create(activity)
    val permissionRequest = XXPermissions.with(activity)
    val permissionList = mutableListOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    permissionRequest.permission(permissionList)
    permissionRequest.request(
        object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                // A single-selection video gallery that returns on the first pick, with audio
                // preview and the capture button off.
                pictureSelector.openGallery(PictureMimeType.ofVideo()).apply {
                    isWeChatStyle(true)
                    imageEngine(ImageEngineFactory.createEngine())
                }.imageEngine(ImageEngineFactory.createEngine())
                    .selectionMode(PictureConfig.SINGLE)
                    .isSingleDirectReturn(true).isEnablePreviewAudio(false).isCamera(false)
                    .forResult(PictureResultListener(callback))
            }

            override fun onDenied(permissions: List<String>, neverAskAgain: Boolean) {
                // Only a permanent refusal shows the settings popup; otherwise a toast is shown
                // and callback is not called.
                if (neverAskAgain) {
                    CommPop(activity, "权限被拒绝, 请手动开启").apply {
                        setNegativeButton({
                            XXPermissions.startPermissionActivity(activity, permissions)
                            // Like the image key, this one is joined with the activity's simple
                            // class name, so whatever posts the path after settings must use an
                            // activity of the same class.
                            LiveEventBus.get("videoOnActivityResult" + activity.javaClass.simpleName, String::class.java)
                                .observe(owner) { path -> callback(path) }
                        }, "确认")
                    }.showPopupWindow()
                } else {
                    ToastUtil.show("权限获取失败, 请重试!!")
                }
            }
        })
}
