/*
 * Feeds a RecyclerView from data: creator builds every holder, whatever the view type, and each
 * holder gets the row at its position.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One row type: [creator] makes each holder, and the holder binds its row.
 */
open class BindingAdapter<T>(private val creator: (ViewGroup) -> BindingHolder) :
    RecyclerView.Adapter<BindingHolder>() {
    @JvmField
    var data: MutableList<T> = ArrayList()

    /** Shows [list] in place of the current rows. */
    fun setItems(list: List<T>?) {
        // Copies the list, so later changes by the caller don't reach data; a null list clears the
        // rows.
        data = list.orEmpty().toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = creator(parent)

    override fun onBindViewHolder(holder: BindingHolder, position: Int) = holder.bind(data[position])
}
