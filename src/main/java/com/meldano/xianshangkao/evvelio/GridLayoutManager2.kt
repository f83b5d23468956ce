/*
 * Grid layout manager that passes all four constructor arguments unchanged to GridLayoutManager.
 * Its layout pass catches any Exception, prints the stack trace and returns instead of throwing to
 * RecyclerView.
 */
package com.meldano.xianshangkao.evvelio

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class GridLayoutManager2(
    context: Context?, spanCount: Int,
    orientation: Int, reverseLayout: Boolean
) : GridLayoutManager(
    context, spanCount,
    orientation, reverseLayout
) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
