/*
 * Single-span grid layout manager, created only through subclasses with a null context, in which
 * any Exception from a layout pass is swallowed without logging, while Errors still propagate.
 */
package com.evvelio.alibx

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class GridLayoutManager2 protected constructor() : GridLayoutManager(null, 1) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            // layout errors are swallowed
        }
    }
}
