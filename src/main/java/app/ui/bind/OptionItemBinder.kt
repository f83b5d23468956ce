/*
 * Binds a selection row to an Items entry that carries options. It shows the name of the option
 * whose id equals item.value, and a debounced tap opens a wheel popup starting at that option.
 * Picking a different option writes its id into item.value, updates the shown name and posts
 * "UserInfoDoCheck" on MessageBus.
 */
package app.ui.bind

import android.view.View
import app.ui.BindingHolder
import app.ui.DebouncedClickListener
import app.ui.MessageBus
import app.ui.binding.ItemTextBinding
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Items
import com.meldano.xianshangkao.ui.pop.PopBottomWheel
import kotlin.jvm.internal.Ref

object OptionItemBinder : (BindingHolder, ItemTextBinding, Items) -> Unit {
    override fun invoke(holder: BindingHolder, binding: ItemTextBinding, item: Items) {
        binding.content.setMax(item.max)
        binding.content.text = item.title
        binding.text.hint = "请选择" +
            (if (item.title == "高考身份") "你所在的" else "") +
            item.title

        // If no option matches, the text is left as it was; if several match, the last one's name
        // is shown.
        item.options?.forEach { option ->
            if (item.value == option.id) {
                binding.text.text = option.name
            }
        }

        val body: View? = binding.body
        val onBodyClick: (View) -> Unit = {
            // index of the last option matching the current value, 0 if none
            var currentIndex = 0
            item.options?.forEachIndexed { index, option ->
                if (item.value == option.id) {
                    currentIndex = index
                }
            }
            PopBottomWheel(
                it.context,
                item.options,
                OptionNameMapper,
                currentIndex,
                { option ->
                    if (option.id != item.value) {
                        // Choosing the option that is already selected changes nothing and posts
                        // no event.
                        item.value = option.id
                        binding.text.text = option.name
                        MessageBus.postEvent("UserInfoDoCheck")
                    }
                }).showPopupWindow()
        }
        // clicks are debounced with a 500 ms interval
        if (body != null) {
            body.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, onBodyClick, body))
        }
    }
}
