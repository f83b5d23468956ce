/*
 * Width and height are queried once, at construction, through eglQuerySurface into a one-element
 * array; assigning eglSurface later leaves them unchanged.
 */
package app.egl

import android.opengl.EGL14
import app.graphics.opengl.core.EglCore
import app.graphics.opengl.types.EglSurface

/** An EGL surface of [eglCore], with its size in pixels. */
open class EglSurfaceBase(val eglCore: EglCore, var eglSurface: EglSurface) {
    var width = query(EGL14.EGL_WIDTH)
    var height = query(EGL14.EGL_HEIGHT)

    private fun query(what: Int) = IntArray(1).also {
        EGL14.eglQuerySurface(eglCore.display.handle, eglSurface.handle, what, it, 0)
    }[0]
}
