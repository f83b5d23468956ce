/*
 * Sets image loading to 6dp rounded corners, a loading placeholder while fetching, and the avatar
 * drawable on error.
 */
package app.ui.bind

import app.ui.GlideOptions
import app.util.dp
import com.meldano.xianshangkao.R

object GlideImageOptions : (GlideOptions) -> Unit {
    override fun invoke(options: GlideOptions) {
        options.roundedCorners(dp(6f))
        options.placeholder = R.drawable.ic_loading
        options.error = R.drawable.ic_avatar
    }
}
