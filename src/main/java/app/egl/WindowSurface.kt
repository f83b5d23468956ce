/*
 * Wraps an EGL window surface that EglCore creates from a Surface or a SurfaceTexture. destroy()
 * frees the EGL surface and resets its size to -1, and it releases the Surface only when ownership
 * was handed over.
 */
package app.egl

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.view.Surface
import app.graphics.opengl.core.EglCore
import app.graphics.opengl.types.EglConstants

open class WindowSurface : EglSurfaceBase {
    var surface: Surface? = null
    /**
     * Set only by the Surface constructor, so the SurfaceTexture form never owns or releases
     * anything; when false, the caller must release the Surface itself.
     */
    var ownsSurface: Boolean = false
    
    constructor(eglCore: EglCore, surface: Surface, releaseSurface: Boolean) : super(eglCore, eglCore.createWindowSurface(surface)) {
        this.surface = surface
        ownsSurface = releaseSurface
    }


    constructor(eglCore: EglCore, surfaceTexture: SurfaceTexture) : super(eglCore, eglCore.createWindowSurface(surfaceTexture))

    /**
     * Releases any resources associated with the EGL surface (and, if configured to do so,
     * with the Surface as well).
     */
    open fun destroy() {
        EGL14.eglDestroySurface(eglCore.display.handle, eglSurface.handle)
        eglSurface = EglConstants.NO_SURFACE
        width = -1
        height = -1

        if (ownsSurface) {
            surface?.release()
            surface = null
        }
    }
}
