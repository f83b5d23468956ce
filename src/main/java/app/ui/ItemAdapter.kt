/*
 * A multi-type adapter whose holders bind their own rows; updateList swaps the rows and animates
 * the change with a DiffUtil diff.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseHolder

/**
 * Rows of several types; each BaseHolder binds its own row.
 * @see EnumAdapter
 */
abstract class ItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: MutableList<ItemViewTyped> = ArrayList()

    /** The lists DiffCallback compares while [updateList] runs. */
    var oldItems: List<ItemViewTyped> = emptyList()
    var newItems: List<ItemViewTyped> = emptyList()

    override fun getItemCount() = items.size

    /**
     * Every holder a subclass creates must be a BaseHolder, or this cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder as BaseHolder).bind(items[position])
}

/**
 * Replaces the rows and lets DiffUtil tell the RecyclerView what changed.
 */
fun ItemAdapter.updateList(list: List<ItemViewTyped>) {
    // oldItems keeps the old list object, which is replaced below and never changed, so the diff
    // compares it intact.
    oldItems = items
    newItems = list
    val result = DiffUtil.calculateDiff(DiffCallback(this))
    // Rows change after the diff and before dispatch, because the dispatched notifications must
    // match the adapter's new size; the copy keeps later changes to list out.
    items = ArrayList(list)
    result.dispatchUpdatesTo(this)
}
