/*
 * Styles a GradientDrawable as a white panel with only its two top corners rounded. cornerRadii
 * takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so the last four zeros
 * keep the bottom square.
 */
package app.pop.upload

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

class CornerRadiusSetter(private val radius: Float) : Function1<GradientDrawable, Unit> {
    override fun invoke(drawable: GradientDrawable) {
        drawable.setColor(Color.WHITE)
        // Only the top corners are rounded
        drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    }
}
