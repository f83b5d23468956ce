/*
 * Binds a selection row whose shown text comes from item.value_title rather than from a lookup in
 * options. A debounced tap opens PopBottomWheel22 with the options and the current value. Choosing
 * a different value stores it, shows its title and posts "UserInfoDoCheck".
 */
package app.ui.bind

import android.view.View
import app.ui.BindingHolder
import app.ui.DebouncedClickListener
import app.ui.MessageBus
import app.ui.binding.ItemTextBinding
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Items
import com.meldano.xianshangkao.ui.pop.PopBottomWheel22
import kotlin.jvm.internal.Ref

object TextItemBinder : (BindingHolder, ItemTextBinding, Items) -> Unit {
    override fun invoke(holder: BindingHolder, binding: ItemTextBinding, item: Items) {
        binding.content.setMax(item.max)
        binding.content.text = item.title.toString()
        binding.text.hint = item.placeholder.toString()
        binding.text.text = item.value_title.toString()
        val body: View? = binding.body
        val onBodyClick: (View) -> Unit = {
            PopBottomWheel22(
                it.context,
                item.options,
                item.value
            ) { value, title ->
                if (value != item.value) {
                    // If the value equals the stored one, this step is skipped, so reselecting the
                    // current choice posts no event.
                    item.value = value
                    binding.text.text = title
                    MessageBus.postEvent("UserInfoDoCheck")
                }
            }.showPopupWindow()
        }
        // clicks are debounced with a 500 ms interval
        if (body != null) {
            body.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, onBodyClick, body))
        }
    }
}
