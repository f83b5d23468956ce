/*
 * Makes BaseQuickAdapter work with ViewBinding. Each view holder is a ViewBindingHolder built by
 * inflating through createVB, not from the layout id 0 passed to the base class. The base convert
 * then hands that holder to an overload typed by the binding, so subclasses bind rows through the
 * typed binding.
 */
package app.network

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * ViewBinding 适配器
 */
abstract class BindingAdapter<T, VB : ViewBinding>(private val createVB: (LayoutInflater, ViewGroup) -> VB) :
    BaseQuickAdapter<T, BaseViewHolder>(0, null), LoadMoreModule {

    /**
     * Each adapter keeps its own page counter, and callers can replace it.
     */
    var pager = StepCounter()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = ViewBindingHolder(createVB(LayoutInflater.from(parent.context), parent))

    /**
     * The cast holds because onCreateDefViewHolder always creates a ViewBindingHolder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, item: T) = convert(holder as ViewBindingHolder<VB>, item)

    /** Binds a row through its ViewBinding; holders come from onCreateDefViewHolder above. */
    open fun convert(holder: ViewBindingHolder<VB>, item: T) {}
}
