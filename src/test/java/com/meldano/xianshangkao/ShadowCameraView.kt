package com.meldano.xianshangkao

import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.VideoResult
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowViewGroup
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File

/**
 * The host's part, at the device boundary: this machine has no camera. CameraView stays a plain view that
 * opens nothing; the recorder writes a small file and hands it to the app's listeners as CameraView does.
 */
@Implements(CameraView::class)
class ShadowCameraView : ShadowViewGroup() {
    @RealObject
    lateinit var view: CameraView
    private var recording: File? = null

    @Implementation
    fun open() {}

    @Implementation
    fun close() {}

    @Implementation
    fun destroy() {}

    @Implementation
    fun doInstantiatePreview() {}

    @Implementation
    fun takeVideo(file: File) {
        recording = file.apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        listeners().forEach { it.onVideoRecordingStart() }
    }

    @Implementation
    fun stopVideo() {
        val file = recording ?: return
        recording = null
        val stub = ReflectionHelpers.callConstructor(VideoResult.Stub::class.java).also { it.file = file }
        val result = ReflectionHelpers.callConstructor(VideoResult::class.java, ClassParameter.from(VideoResult.Stub::class.java, stub))
        listeners().forEach { it.onVideoRecordingEnd(); it.onVideoTaken(result) }
    }

    private fun listeners(): List<CameraListener> = ReflectionHelpers.getField<List<CameraListener>>(view, "mListeners").toList()
}
