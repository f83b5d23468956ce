/*
 * Turns the pending GL or EGL error code into a RuntimeException whose message names the step and
 * gives the code in hex, so 1280 reads as 0x500; a call that left no error returns quietly.
 */
package app.graphics.opengl.core

import android.opengl.EGL14
import android.opengl.GLES20

object GlUtils {
    /** Throws when the last GL call of [op] left an error. */
    @JvmStatic
    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) throw RuntimeException("$op: glError 0x${Integer.toHexString(error)}")
    }

    @JvmStatic
    fun checkEglError(op: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) throw RuntimeException("$op: EGL error 0x${Integer.toHexString(error)}")
    }
}
