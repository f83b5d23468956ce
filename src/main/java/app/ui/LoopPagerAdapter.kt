package app.ui

import androidx.recyclerview.widget.RecyclerView

abstract class LoopPagerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * 是否循环滚动, default true
     */
    var looping = true
    var items: List<T> = ArrayList()

    /**
     * While looping, two clone positions are added at each end of a non-empty list.
     */
    override fun getItemCount(): Int = items.size + if (looping && items.isNotEmpty()) 4 else 0

    /**
     * 滚动创建的克隆view, 想要无缝滚动有个index逻辑:
     * after list is ![1, 2, 3, 4], index maybe ![3 4 1 2 3 4 1 2]
     */
    var indexMapper: (Int) -> Int = { index: Int ->
        val size = items.size
        kotlin.run {
            // Example with size 4: positions 0..7 map to 2,3,0,1,2,3,0,1. A single item always
            // maps to 0.
            if (!looping) index
            else if (size == 1) 0
            else if (index == 0) size - 2
            else if (index == 1) size - 1
            else if (index == size + 2) 0
            else if (index == size + 3) 1
            else index - 2
        }
    }

    final override fun onBindViewHolder(holder: VH, position: Int) {
        bindItem(holder, indexMapper(position))
    }

    abstract fun bindItem(holder: VH, position: Int)
}
