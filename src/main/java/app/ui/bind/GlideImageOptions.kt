package app.ui.bind

import app.ui.GlideOptions
import app.util.dp
import com.meldano.xianshangkao.R

object GlideImageOptions : (GlideOptions) -> Unit {
    override fun invoke(glide: GlideOptions) {
        // The loading icon shows while fetching, and the avatar icon replaces images that fail to
        // load.
        glide.roundedCorners(dp(6f))
        glide.placeholder = R.drawable.ic_loading
        glide.error = R.drawable.ic_avatar
    }
}
