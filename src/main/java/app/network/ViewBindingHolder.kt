/*
 * An adapter view holder that keeps the view binding whose root view it wraps.
 */
package app.network

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewBindingHolder<VB : ViewBinding>(
  val binding: VB
) : BaseViewHolder(binding.root)
