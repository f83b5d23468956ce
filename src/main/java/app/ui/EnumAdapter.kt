package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.ItemBinderFactory

/**
 * 若要使用 itemViewType 则继承此类
 * @see ItemAdapter
 */
open class EnumAdapter<E : Enum<E>>(val enumValues: Array<E>) : ItemAdapter() {

    /**
     * 将 enum 的 [ItemViewTyped.itemViewType] 状态接口返回
     */
    final override fun getItemViewType(position: Int): Int {
        // An item that does not implement ItemViewTyped throws ClassCastException.
        val item = items[position] as ItemViewTyped
        return item.itemViewType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal, so enumValues must hold the same enum in declaration order, and each
        // value must implement ItemBinderFactory.
        return (enumValues[viewType] as ItemBinderFactory).createViewHolder(parent)
    }
}
