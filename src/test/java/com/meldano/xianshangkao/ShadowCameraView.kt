/*
 * A shadow of CameraView. Lifecycle events from the owner given to setLifecycleOwner drive open
 * and close, which call the view's own listeners, read by reflection from mListeners. The opened
 * flag makes open and close no-ops when repeated, so a second resume never fires onCameraOpened
 * twice. takeVideo writes a 4096-byte file and keeps it in recording, and stopVideo turns that
 * file into a VideoResult for the listeners. stopVideo therefore needs a takeVideo before it.
 */
package com.meldano.xianshangkao

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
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
 * The host's part, at the device boundary: this machine has no camera. CameraView opens, as the library does,
 * when its lifecycle owner resumes and closes when it pauses, and tells the app's listeners; the recorder writes
 * a small file and hands it to the app's listeners as CameraView does.
 */
@Implements(CameraView::class)
class ShadowCameraView : ShadowViewGroup() {
    @RealObject
    lateinit var view: CameraView
    private var recording: File? = null
    private var opened = false
    private var lifecycle: Lifecycle? = null
    private val observer = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> open()
            Lifecycle.Event.ON_PAUSE -> close()
            Lifecycle.Event.ON_DESTROY -> destroy()
            else -> {}
        }
    }

    /** The library's own observer would reach its camera engine past this shadow. */
    @Implementation
    fun setLifecycleOwner(owner: LifecycleOwner?) {
        // Detaching from the old owner keeps two lifecycles from driving one view; a null owner
        // only detaches.
        lifecycle?.removeObserver(observer)
        lifecycle = owner?.lifecycle?.also { it.addObserver(observer) }
    }

    @Implementation
    fun open() {
        if (opened) return
        opened = true
        listeners().forEach { it.onCameraOpened(object : CameraOptions() {}) }
    }

    @Implementation
    fun close() {
        if (!opened) return
        opened = false
        listeners().forEach { it.onCameraClosed() }
    }

    /**
     * ON_PAUSE has already run close() by the time ON_DESTROY comes, so this is left empty.
     */
    @Implementation
    fun destroy() {}

    @Implementation
    fun doInstantiatePreview() {}

    @Implementation
    fun takeVideo(file: File) {
        // Writes bytes 0 to 255 over and over (toByte wraps), replacing whatever the file held.
        recording = file.apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        listeners().forEach { it.onVideoRecordingStart() }
    }

    @Implementation
    fun stopVideo() {
        // A stop with no recording under way does nothing; clearing the field makes a second stop
        // a no-op too.
        val file = recording ?: return
        recording = null
        val stub = ReflectionHelpers.callConstructor(VideoResult.Stub::class.java).also { it.file = file }
        // Both constructors are called by reflection, and the file travels in the Stub that
        // VideoResult is built from.
        val result = ReflectionHelpers.callConstructor(VideoResult::class.java, ClassParameter.from(VideoResult.Stub::class.java, stub))
        // Each listener gets onVideoRecordingEnd and then onVideoTaken, in that order.
        listeners().forEach { it.onVideoRecordingEnd(); it.onVideoTaken(result) }
    }

    /**
     * A copy, so a listener that adds or removes listeners during a callback does not disturb the
     * loop.
     */
    private fun listeners(): List<CameraListener> = ReflectionHelpers.getField<List<CameraListener>>(view, "mListeners").toList()
}
