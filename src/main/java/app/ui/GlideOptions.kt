/*
 * Collects load options through chained setters, each storing its value and returning the same
 * object; roundedCorners is another name for transform. For example,
 * GlideOptions().error(id).roundedCorners(8f) leaves placeholder at 0 and sets radius to 8.
 */
package app.ui

import android.widget.ImageView

/**
 * What [app.ext.loadImage] applies to one Glide load. Resource ids of 0 and a radius of 0 mean
 * none; a null scale type keeps the ImageView's own.
 */
class GlideOptions {
    var placeholder: Int = 0
    var error: Int = 0
    var scaleType: ImageView.ScaleType? = null
    /** Corner radius in px. */
    var radius: Float = 0f

    fun placeholder(id: Int): GlideOptions = apply { placeholder = id }

    fun error(id: Int): GlideOptions = apply { error = id }

    /** Rounds the corners by [radiusPx]. */
    fun transform(radiusPx: Float): GlideOptions = apply { radius = radiusPx }

    fun roundedCorners(radiusPx: Float): GlideOptions = transform(radiusPx)
}
