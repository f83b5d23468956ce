/*
 * Brings up EGL in init: it initializes the default display, picks one RGBA 8888 config that can
 * render OpenGL ES 2, and creates an ES 2 context from it. That config stays private and is reused
 * by createWindowSurface, so every window surface matches the context. Each EGL step is followed
 * by GlUtils.checkEglError, so a failed step surfaces as a RuntimeException from the constructor.
 */
package app.graphics.opengl.core

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import app.graphics.opengl.types.EglDisplay
import app.graphics.opengl.types.EglSurface

/** The default EGL display with an OpenGL ES 2 context (RGBA 8888), and the window surfaces drawn through it. */
class EglCore {
    val display = EglDisplay(EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY))
    private val config: EGLConfig
    val context: EGLContext

    init {
        val version = IntArray(2)
        if (!EGL14.eglInitialize(display.handle, version, 0, version, 1)) GlUtils.checkEglError("eglInitialize")
        val configs = arrayOfNulls<EGLConfig>(1)
        val attributes = intArrayOf(EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE)
        // Asks for at most one match; when nothing fits, configs[0] stays null and the next step
        // throws.
        EGL14.eglChooseConfig(display.handle, attributes, 0, configs, 0, 1, IntArray(1), 0)
        GlUtils.checkEglError("eglChooseConfig")
        config = configs[0] ?: throw RuntimeException("no RGBA 8888 ES2 EGL config")
        context = EGL14.eglCreateContext(display.handle, config, EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
        GlUtils.checkEglError("eglCreateContext")
    }

    /** [surface] is a Surface or a SurfaceTexture. */
    fun createWindowSurface(surface: Any): EglSurface {
        val handle = EGL14.eglCreateWindowSurface(display.handle, config, surface, intArrayOf(EGL14.EGL_NONE), 0)
        GlUtils.checkEglError("eglCreateWindowSurface")
        return EglSurface(handle)
    }
}
