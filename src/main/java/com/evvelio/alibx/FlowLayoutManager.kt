/*
 * Lays out every adapter item left to right in wrapping rows inside a RecyclerView that does not
 * scroll vertically. Each layout pass scraps all attached views, then walks positions 0 to
 * itemCount-1, measuring each child and either appending it to the current row or starting a new
 * row below it. lineViews holds the current row, so when a taller item joins, the earlier views
 * can be shifted by gravity.
 */
package com.evvelio.alibx

import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class FlowLayoutManager : RecyclerView.LayoutManager() {

    /**
     * itemSpacing widens the fit test and offsets the tops of rows after the first, while
     * lineSpacing offsets left edges and the tops of new rows. Both are 0 here and gravity is
     * fixed at TOP, so every gravity shift below works out to 0.
     */
    private val itemSpacing = 0
    private val lineSpacing = 0
    private val gravity: Int = Gravity.TOP

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (recycler == null) {
            super.onLayoutChildren(recycler, state)
            return
        }

        // Every pass rebuilds all children from position 0, so no placement survives from an
        // earlier pass.
        detachAndScrapAttachedViews(recycler)

        // views of the current line, shifted by gravity when a taller item raises the line height
        val lineViews: MutableList<View> = ArrayList()

        val count = itemCount
        if (count > 0) {
            var i = 0
            var isFirstLine = true
            var isLineStart = true
            var offsetX = 0
            var offsetY = 0
            var lineHeight = 0
            while (true) {
                val item = recycler.getViewForPosition(i)
                addView(item)
                measureChildWithMargins(item, 0, 0)
                val width: Int = getDecoratedMeasuredWidth(item)
                val height: Int = getDecoratedMeasuredHeight(item)
                val startsNewLine: Boolean
                // The very first item is placed even if it is wider than the parent; later, an
                // item that is too wide simply opens its own row at x=0.
                if (isFirstLine && isLineStart) {
                    startsNewLine = false
                } else if (offsetX + width + itemSpacing <= this.getWidth()) {
                    startsNewLine = false
                    isLineStart = false
                } else {
                    startsNewLine = true
                    isLineStart = true
                    isFirstLine = false
                }

                val right: Int
                if (!startsNewLine) {
                    val left = offsetX + (if (isLineStart) 0 else lineSpacing)
                    val top = offsetY + (if (isFirstLine) 0 else itemSpacing)
                    right = left + width
                    val bottom = top + height
                    val itemLineHeight = height + (if (isFirstLine) 0 else itemSpacing)
                    // Example with a width of 300 and items 120x40, 120x60, 120x40: item 0 lands
                    // at (0,0,120,40) with lineHeight 40. Item 1 fits because 120+120=240 is at
                    // most 300, so it lands at (120,0,240,60) and raises lineHeight to 60. Item 2
                    // would reach 360, so it wraps to (0,60,120,100).
                    if (itemLineHeight > lineHeight) {
                        for (view in lineViews) {
                            val viewTop = when (gravity) {
                                Gravity.CENTER_VERTICAL -> (itemLineHeight - view.height - lineSpacing) / 2
                                Gravity.BOTTOM -> itemLineHeight - view.height - lineSpacing
                                else -> 0
                            }
                            layoutDecorated(
                                view,
                                view.left,
                                view.top + viewTop,
                                view.right,
                                view.bottom + viewTop
                            )
                        }
                        layoutDecorated(item, left, top, right, bottom)
                        lineHeight = itemLineHeight
                    } else if (itemLineHeight < lineHeight) {
                        val viewTop = when (gravity) {
                            Gravity.CENTER_VERTICAL -> (lineHeight - itemLineHeight) / 2
                            Gravity.BOTTOM -> lineHeight - itemLineHeight
                            else -> 0
                        }
                        layoutDecorated(item, left, top + viewTop, right, bottom + viewTop)
                    } else {
                        layoutDecorated(item, left, top, right, bottom)
                    }
                } else {
                    // start a new line
                    offsetY += lineHeight
                    // offsetY has just moved down by the finished row's lineHeight, and the new
                    // row's height starts as this item's height plus lineSpacing.
                    val top = offsetY + lineSpacing
                    lineHeight = height + lineSpacing
                    right = width
                    layoutDecorated(item, 0, top, right, top + height)
                    // Clearing lineViews keeps later gravity shifts off finished rows; the new
                    // item is added back at the end of the iteration.
                    lineViews.clear()
                }

                offsetX = right
                lineViews.add(item)
                if (i + 1 >= count) {
                    return
                }
                i++
                isLineStart = false
            }
        }
    }

    /**
     * With auto-measure on, RecyclerView can wrap its height around all the placed rows.
     */
    override fun isAutoMeasureEnabled(): Boolean = true
    override fun canScrollVertically(): Boolean = false
}
