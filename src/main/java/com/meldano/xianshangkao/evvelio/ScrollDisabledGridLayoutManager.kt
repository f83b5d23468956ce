/*
 * Grid layout manager on top of the exception-guarded GridLayoutManager2, with reverse layout off.
 * Each scroll axis can be switched off separately; a false flag leaves the decision to the base
 * class. Context is the last constructor argument here.
 */
package com.meldano.xianshangkao.evvelio

import android.content.Context

/**
 * 滚动禁用的GridLayoutManager
 */
class ScrollDisabledGridLayoutManager(
    private val isVerticalScrollDisabled: Boolean,
    private val isHorizontalScrollDisabled: Boolean,
    spanCount: Int,
    orientation: Int,
    context: Context?
) :
    GridLayoutManager2(context, spanCount, orientation, false) {
    override fun canScrollVertically(): Boolean {
        return if (isVerticalScrollDisabled) {
            false
        } else super.canScrollVertically()
    }

    override fun canScrollHorizontally(): Boolean {
        return if (isHorizontalScrollDisabled) {
            false
        } else super.canScrollHorizontally()
    }
}
