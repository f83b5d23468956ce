/*
 * A text view that paints a filled, anti-aliased circle in color and then draws its text on top,
 * for use as a round badge.
 */
package app.network

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CircleBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val paint: Paint by lazy { Paint() }

    var color: Int = Color.RED

    // 先画圆形底色，再画文字
    override fun onDraw(canvas: Canvas?) {
        paint.color = color
        paint.isAntiAlias = true
        // The circle is centred at (radius, radius) with radius half the width, so it fits only in
        // a square view; for example, 28px wide gives a 14px circle centred at (14,14).
        val radius = width / 2f
        canvas?.drawCircle(radius, radius, radius, paint)
        super.onDraw(canvas)
    }
}
