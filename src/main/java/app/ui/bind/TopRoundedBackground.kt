/*
 * Styles a GradientDrawable white, rounding only the top corners 10dp, since the first four
 * cornerRadii values are the top pairs.
 */
package app.ui.bind

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.util.dp

internal object TopRoundedBackground : (GradientDrawable) -> Unit {
    override fun invoke(drawable: GradientDrawable) {
        drawable.setColor(Color.WHITE)
        val radius = dp(10.0f)
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f)
    }
}
