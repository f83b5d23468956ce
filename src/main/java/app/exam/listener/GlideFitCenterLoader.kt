/*
 * Sets fit-center scaling on the given Glide options, exactly as GlideFitCenterConfig does.
 */
package app.exam.listener

import android.widget.ImageView
import app.ui.GlideOptions

/**
 * Glide 图片加载配置 — FIT_CENTER 模式。
 */
object GlideFitCenterLoader : (GlideOptions) -> Unit {
    override fun invoke(options: GlideOptions) {
        options.scaleType = ImageView.ScaleType.FIT_CENTER
    }
}
