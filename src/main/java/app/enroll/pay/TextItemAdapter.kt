/*
 * List adapter that shows each String item as the text of a button inflated by ItemBindingFactory.
 */
package app.enroll.pay

import app.network.BindingAdapter
import app.network.ViewBindingHolder
import app.ui.binding.ButtonPairBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class TextItemAdapter(factory: ItemBindingFactory) :
    BindingAdapter<String, ButtonPairBinding>(factory) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Both casts hold only when the holder is a ViewBindingHolder carrying a
        // ButtonPairBinding, as the factory produces; otherwise they throw.
        val binding = (holder as ViewBindingHolder<*>).binding as ButtonPairBinding
        binding.button.text = item
    }
}
