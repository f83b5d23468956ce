/*
 * Spreads a single line of text so that its first character sits at the left edge and its last
 * ends exactly at maxW, with equal extra gaps between characters. When maxW is unset, wider than
 * the view, or no wider than the text, or when the text has fewer than two characters, normal
 * TextView drawing is used. setMax sets that target width and widens the view to match.
 */
package com.meldano.xianshangkao.ui.cus

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class JustTextView : AppCompatTextView {
    var maxW: Float = 0f

    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0)

    override fun onDraw(canvas: Canvas?) {
        paint.color = currentTextColor
        val textWidth = paint.measureText(text.toString())
        if (maxW > width || maxW <= 0 || textWidth >= maxW || text.length < 2) {
            super.onDraw(canvas)
            return
        }
        // With maxW 100, text width 70 and 4 characters, the gap is 30 / 3 = 10.
        val gap = (maxW - textWidth) / (text.length - 1)
        val charWidths = mutableListOf<Float>()
        text.forEach {
            charWidths.add(paint.measureText(it.toString()))
        }
        var precedingWidth = 0f
        text.forEachIndexed { index, c ->
            when (index) {
                0 -> {
                    canvas?.drawText(c.toString(), 0f, baseline.toFloat(), paint)
                }
                text.length - 1 -> {
                    //最后一个
                    canvas?.drawText(c.toString(), maxW - paint.measureText(c.toString()), baseline.toFloat(), paint)
                }
                else -> {
                    //其他
                    precedingWidth = 0f
                    charWidths.forEachIndexed { charIndex, charWidth ->
                        if (charIndex < index)
                            precedingWidth += charWidth
                    }
                    // x is the sum of the widths of all earlier characters plus index gaps: the
                    // third character of "abcd" (index 2) lands at width(a) + width(b) + 20 in the
                    // example above.
                    canvas?.drawText(c.toString(), precedingWidth + gap * index, baseline.toFloat(), paint)
                }
            }
        }
    }

    fun setMax(f: Float) {
        if (f <= 0.0) return
        maxW = f
        // Rounded up, so the view is never narrower than maxW.
        layoutParams.width = kotlin.math.ceil(f).toInt()
        // Reassigning the params makes the view lay itself out again; layoutParams must already
        // exist.
        layoutParams = layoutParams
    }
}
