/*
 * Linear layout manager built from a context, an orientation and a reverse flag. Any Exception
 * raised by the base layout pass is caught, its stack trace is printed, and the pass returns
 * instead of throwing to RecyclerView.
 */
package com.meldano.xianshangkao.evvelio

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class LinearLayoutManager2 : LinearLayoutManager {
    constructor(
        context: Context?, @RecyclerView.Orientation orientation: Int,
        reverseLayout: Boolean
    ) : super(
        context, orientation, reverseLayout
    ) {
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
