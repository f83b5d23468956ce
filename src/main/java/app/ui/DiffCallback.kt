/*
 * Gives DiffUtil the old and new list sizes from the ItemAdapter's oldItems and newItems; because
 * no positions ever match, the diff treats every old item as removed and every new item as
 * inserted.
 */
package app.ui

import androidx.recyclerview.widget.DiffUtil

class DiffCallback(val source: ItemAdapter) : DiffUtil.Callback() {

    /**
     * Every pair of positions returns false here and in areContentsTheSame.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return false
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return null
    }

    override fun getOldListSize(): Int {
        return source.oldItems.size
    }

    override fun getNewListSize(): Int {
        return source.newItems.size
    }
}
