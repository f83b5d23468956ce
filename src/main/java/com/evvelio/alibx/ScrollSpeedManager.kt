/*
 * A LinearLayoutManager whose smooth scroll uses its own LinearSmoothScroller aimed at the
 * requested position. The protected constructor passes a null context to the base class.
 */
package com.evvelio.alibx

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class ScrollSpeedManager protected constructor() : LinearLayoutManager(null) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val context: Context? = recyclerView.context
        // Without a context no custom scroller can be built, so the superclass smooth scroll is
        // used instead.
        if (context == null) {
            super.smoothScrollToPosition(recyclerView, state, position)
            return
        }
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(context) {
            protected override fun calculateTimeForDeceleration(dx: Int): Int {
                throw NullPointerException()
            }
        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
