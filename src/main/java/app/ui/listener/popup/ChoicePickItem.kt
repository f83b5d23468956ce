/*
 * Binds a choice form field to a text row. The row shows the title, a "请选择" hint and the name of
 * the option whose id equals the field's value. A click on the body, debounced at 500 ms, finds
 * that option's index and opens a bottom wheel popup at that index. Choosing a different option
 * writes its id into the field, shows its name and calls notifySurReady.
 */
package app.ui.listener.popup

import androidx.constraintlayout.widget.ConstraintLayout
import app.network.ViewBindingHolder
import app.page.model.FormField
import app.ui.DebouncedClickListener
import app.ui.binding.ItemTextBinding
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.meldano.xianshangkao.ui.pop.PopBottomWheel
import kotlin.jvm.internal.Ref

/**
 * 选择项选择 (Item 205)
 * 表单中的选择器组件，点击后弹出底部滚轮选择器
 */
class ChoicePickItem (surLy: SurLy) : SurLy.SurProvider<ItemTextBinding>(
    surLy, SurLy.ItemType.user_profile1.value, { inflater, parent ->
        ItemTextBinding.inflate(inflater, parent, false)
    }
) {
    override fun convertBinding(helper: ViewBindingHolder<ItemTextBinding>, item: SurLy.SurItem) {
        val formField = item.bean as? FormField ?: FormField(item.bean.json)
        val binding = helper.binding

        binding.content.setMax(0f)
        binding.content.text = formField.title
        // For example, the title "高考身份" gives "请选择你所在的高考身份", and any other title T gives "请选择"
        // followed by T.
        binding.text.hint = "请选择" +
            (if (formField.title == "高考身份") "你所在的" else "") +
            formField.title
        formField.options?.let { options ->
            options.forEach {
                // If several options share the value's id, the last one's name ends up shown.
                if (formField.value == it.id) {
                    binding.text.setText(it.name)
                }
            }
        }

        val body = binding.body
        // Without a body view no click listener is set, so the popup cannot be opened from this
        // row.
        if (body != null) {
            body.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { view: ConstraintLayout ->
                var selectedIndex = 0
                formField.options?.forEachIndexed { index, formOption ->
                    if (formField.value == formOption.id) {
                        // The last matching option wins, and with no match the wheel starts at
                        // index 0.
                        selectedIndex = index
                    }
                }
                // 弹出底部滚轮选择器，传入PopBottomWheel的构造参数
                PopBottomWheel(
                    context,
                    formField.options,
                    OptionLabelMapper,
                    selectedIndex,
                    { option ->
                        if (option.id != formField.value) {
                            // Picking the option that is already selected changes nothing and
                            // sends no notification.
                            formField.value = option.id
                            binding.text.setText(option.name)
                            surLy.adapter.notifySurReady()
                        }
                    }
                ).showPopupWindow()
            }, body))
        }
    }
}
