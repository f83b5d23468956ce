/*
 * Fits the options parameter of ImageView.loadImage. It sets only the placeholder and scale type,
 * so the error image and radius stay as GlideOptions sets them.
 */
package app.exam.listener

import android.widget.ImageView
import app.ui.GlideOptions
import com.meldano.xianshangkao.R

/**
 * Glide 图片加载配置 — 视频封面: the loading image until the cover arrives, then CENTER_CROP.
 */
object PosterImageOptions : (GlideOptions) -> Unit {
    override fun invoke(options: GlideOptions) {
        options.placeholder = R.drawable.loading
        options.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
