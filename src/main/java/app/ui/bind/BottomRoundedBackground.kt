/*
 * Styles a GradientDrawable white with 10dp radii; cornerRadii runs in x/y pairs from top-left, so
 * only the bottom corners round.
 */
package app.ui.bind

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.util.dp

object BottomRoundedBackground : (GradientDrawable) -> Unit {
    override fun invoke(drawable: GradientDrawable) {
        drawable.setColor(Color.WHITE)
        val radius = dp(10.0f)
        drawable.cornerRadii = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius)
    }
}
