package app.network

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * ViewBinding 适配器
 */
abstract class BindingAdapter<T, VB : ViewBinding>(private val createVB: (LayoutInflater, ViewGroup) -> VB) :
    b.a.a.a.a.b_2<T, BaseViewHolder>(0, null), b.a.a.a.a.a.c {

    var config = AdapterConfig()

    /**
     * Every viewType gets a holder from createVB, so the layout id 0 passed to the base is not
     * what this path inflates.
     */
    override fun p(parent: ViewGroup, viewType: Int): BaseViewHolder = ViewBindingHolder(createVB(LayoutInflater.from(parent.context), parent))
}
