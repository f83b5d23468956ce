/*
 * Wraps raw EGL14 display and surface handles in app types, and keeps one shared wrapper of
 * EGL_NO_SURFACE in EglConstants.
 */
package app.graphics.opengl.types

import android.opengl.EGL14
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

/** An EGL display as EglCore holds it. */
class EglDisplay(val handle: EGLDisplay)

/** An EGL surface as EglCore creates it. */
class EglSurface(val handle: EGLSurface)

object EglConstants {
    val NO_SURFACE = EglSurface(EGL14.EGL_NO_SURFACE)
}
