/*
 * Sets avatar Glide options: a transform given 6 dp in pixels, plus placeholder and error
 * drawables.
 */
package app.ui.listener.popup

import app.ui.GlideOptions
import app.util.ResourceUtils
import com.meldano.xianshangkao.R

object AvatarGlideConfig : (GlideOptions) -> Unit {
    override fun invoke(glide: GlideOptions) {
        glide.transform(ResourceUtils.dpToPx(6f))
        glide.placeholder = R.drawable.img_ico
        glide.error = R.drawable.img_e
    }
}
