package app.network

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BindingItemProvider<T, VB : ViewBinding>(val createVB: (LayoutInflater, ViewGroup) -> VB) : BaseItemProvider<T>() {
    @Suppress("UNCHECKED_CAST")
    override fun convert(helper: BaseViewHolder, item: T) {
        // The unchecked cast holds for holders from onCreateViewHolder() below, which always creates a
        // ViewBindingHolder.
        convertBinding(helper as ViewBindingHolder<VB>, item)
    }

    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = ViewBindingHolder(createVB(LayoutInflater.from(parent.context), parent))

    /**
     * 为每个Item显示的任何数据设置它们的数据
     * @param holder VH
     * @param item T
     */
    abstract fun convertBinding(holder: ViewBindingHolder<VB>, item: T)
}
