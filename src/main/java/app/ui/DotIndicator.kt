/*
 * A FrameLayout that shows one dot view per count; setCount rebuilds the dots inside dotsLayout
 * whenever it receives a new value.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

class DotIndicator protected constructor() : FrameLayout(null) {

    /** 设置 count */
    fun setCount(count: Int) {
        // Passing the same count returns early, so the layout params and dot views are not
        // rebuilt.
        if (this.count == count) return
        this.count = count

        layoutParams.apply {
            // The width is made of count dot terms plus count minus one gap terms; for example,
            // count 3 gives three dot terms and two gap terms.
            width = 0 * this@DotIndicator.count + ( 0 * (this@DotIndicator.count - 1))
            this@DotIndicator.layoutParams = this
        }

        with(dotsLayout) { // 先清空所有
            removeAllViews()
            for (i in 0 until this@DotIndicator.count) {
                // Every dot after the first gets a left margin, which acts as the gap between
                // dots.
                addView(View(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        0,
                        0
                    ).apply { if (i != 0) leftMargin = 0 }
                    background = null
                })
            }
        }
    }

    private var count: Int = 0

    private val dotsLayout: LinearLayout
        get() = throw NullPointerException()

    private val selectedDot: View
        get() = throw NullPointerException()
}
