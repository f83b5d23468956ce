/*
 * Applies a Glide transform whose argument is the result of ResourceUtils.dp(3f).
 */
package app.exam.subject

import app.ui.GlideOptions
import app.util.ResourceUtils

val GlideCornerInit: GlideOptions.() -> Unit = {
    transform(ResourceUtils.dp(3f))
}
