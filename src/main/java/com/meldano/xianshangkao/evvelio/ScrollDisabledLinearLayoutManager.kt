/*
 * Linear layout manager on top of the exception-guarded LinearLayoutManager2, with reverse layout
 * off. Vertical and horizontal scrolling can each be forced off, and a false flag defers to the
 * base class. The context comes last among the constructor arguments.
 */
package com.meldano.xianshangkao.evvelio

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

/**
 * 滚动禁用的LinearLayoutManager
 */
class ScrollDisabledLinearLayoutManager(
    private val isVerticalScrollDisabled: Boolean,
    private val isHorizontalScrollDisabled: Boolean,
    @RecyclerView.Orientation orientation: Int,
    context: Context?
) : LinearLayoutManager2(context, orientation, false) {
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
