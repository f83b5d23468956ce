/*
 * A ViewHolder over one ViewBinding that hands each bound row to a typed binder lambda.
 */
package app.ui

import androidx.viewbinding.ViewBinding
import app.ui.adapter.BaseHolder

/**
 * Holds a ViewBinding; binding a row hands the binding and the row to [binder], whose binding and
 * row types are the ones this holder was built with.
 */
class BindingHolder(
    val binding: ViewBinding,
    private val binder: BindingHolder.(Nothing, Nothing) -> Unit
) : BaseHolder(binding.root) {

    /**
     * A lambda with Nothing parameters can't be called, so the cast widens them; a binding or row
     * of another type fails with ClassCastException inside binder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bind(item: Any?) {
        (binder as BindingHolder.(ViewBinding, Any?) -> Unit)(binding, item)
    }
}
