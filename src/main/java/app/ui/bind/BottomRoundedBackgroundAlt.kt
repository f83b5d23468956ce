/*
 * Same styling as BottomRoundedBackground: a white fill, top corners square (first four radii
 * zero), bottom corners rounded 10dp.
 */
package app.ui.bind

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.util.dp

internal object BottomRoundedBackgroundAlt : (GradientDrawable) -> Unit {
    override fun invoke(drawable: GradientDrawable) {
        drawable.setColor(Color.WHITE)
        val radius = dp(10.0f)
        drawable.cornerRadii = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius)
    }
}
