/*
 * Layout-manager shortcuts for RecyclerView. Both install scroll-disabled managers whose flags
 * stop scrolling along one axis.
 */
package com.meldano.xianshangkao.evvelio

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * A linear layout that can refuse to scroll vertically ([vDisabled]) or horizontally ([hDisabled]).
 */
fun RecyclerView.setLinearLayoutManager(
    vDisabled: Boolean = false,
    hDisabled: Boolean = false,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    context: Context = this.context
) {
    // Same construction as setupRecyclerView in app.util.
    layoutManager = ScrollDisabledLinearLayoutManager(vDisabled, hDisabled, orientation, context)
}

/**
 * A grid of [spanCount] columns (rows when horizontal), with the same scroll switches.
 */
fun RecyclerView.setGridLayoutManager(
    spanCount: Int,
    vDisabled: Boolean = false,
    hDisabled: Boolean = false,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL
) {
    // Unlike the linear version, the context is always the RecyclerView's own.
    layoutManager = ScrollDisabledGridLayoutManager(vDisabled, hDisabled, spanCount, orientation, context)
}
