/*
 * Acts as an empty FrameLayout spacer that spans the parent's width and has a fixed height of dp
 * converted to pixels, 10 dp by default.
 */
package app.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.util.dpToPx

@SuppressLint("ViewConstructor")
class DpSpacerView(context: Context, dp: Float = 10f, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    init {
        // toInt drops any fractional pixel from the converted height.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp.dpToPx().toInt())
    }
}
