/*
 * Creates a GL texture name, or wraps an existing one, and binds it on a chosen texture unit. A
 * newly generated texture is bound and given nearest minifying and linear magnifying filters with
 * edges clamped on both axes, then unbound.
 */
package app.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20
import app.graphics.opengl.core.GlUtils

class GlTexture(val textureUnit: Int = GLES20.GL_TEXTURE0,
                val target: Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                id: Int? = null
){
    val width: Int? = null
    val height: Int? = null
    val format: Int? = null
    val type: Int? = null

    /**
     * A supplied id is used as it is; otherwise glGenTextures fills a one-slot array and its only
     * entry becomes the id.
     */
    val textureId: Int = id ?: run {
        val textureIds = IntArray(1)
        GLES20.glGenTextures(1, textureIds, 0)
        GlUtils.checkGlError("glGenTextures")
        textureIds[0]
    }

    init {
        // only a newly generated texture is set up here
        if (id == null) {
            // The glTexParameter calls below act on whatever texture is bound to target, so the
            // bind has to come first.
            bind()

            if (width != null && height != null && format != null) {
                val internalFormat: Int? = null
                if (internalFormat != null && type != null) {
                    GLES20.glTexImage2D(target, 0, internalFormat, width, height, 0,
                            format, type, null)
                }
            }
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST.toFloat())
            GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GlUtils.checkGlError("glTexParameter")

            unbind()
        }
    }

    fun bind() {
        GLES20.glActiveTexture(textureUnit)
        GLES20.glBindTexture(target, textureId)
        GlUtils.checkGlError("bind")
    }

    fun unbind() {
        GLES20.glBindTexture(target, 0)
        // Unbinding leaves GL_TEXTURE0 active instead of textureUnit, so a later glBindTexture
        // that does not call glActiveTexture first binds on unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GlUtils.checkGlError("unbind")
    }
}
