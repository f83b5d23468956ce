/*
 * Options block that sets fit-center scaling; ExamingViewCreator passes it to loadImage for video
 * posters.
 */
package app.exam.listener

import android.widget.ImageView
import app.ui.GlideOptions

/**
 * Glide 图片加载配置 — FIT_CENTER 模式。
 */
object GlideFitCenterConfig : (GlideOptions) -> Unit {
    override fun invoke(options: GlideOptions) {
        options.scaleType = ImageView.ScaleType.FIT_CENTER
    }
}
