/*
 * Binds an address form field to a label-and-input row. It shows the field's title, suffix and
 * placeholder, fills the input with the stored value and caps the input at 50 characters. Each
 * edit writes the text back into the field's value and calls the adapter's notifySurReady. The
 * watcher is kept in the input's tag, so a later bind of the same reused view can remove it before
 * a new value is filled in.
 */
package app.ui.listener.popup

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import app.network.ViewBindingHolder
import app.page.model.FormField
import app.ui.binding.InputLabelBinding
import com.meldano.xianshangkao.ui.cus.sur.SurLy

/**
 * 地址类被输入 (Item 211)
 * 表单中的地址输入组件
 **/
class AddressInputItem (surLy: SurLy) : SurLy.SurProvider<InputLabelBinding>(
    surLy, SurLy.ItemType.user_profile_address.value, { inflater, parent ->
        InputLabelBinding.inflate(inflater, parent, false)
    }
) {
    override fun convertBinding(helper: ViewBindingHolder<InputLabelBinding>, item: SurLy.SurItem) {
        // If the bean is already a FormField it is used directly; otherwise a FormField is built
        // from its json.
        val formField = item.bean as? FormField ?: FormField(item.bean.json)
        val binding = helper.binding

        binding.text.setMax(0f)
        binding.text.text = formField.title
        binding.label.text = formField.suffix
        binding.etContent.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
        // 地址最大长度为50个字符
        binding.etContent.filters = arrayOf(InputFilter.LengthFilter(50))
        // The earlier bind's watcher is removed and the value filled in before this bind's watcher
        // is attached, so no watcher fires for it.
        (binding.etContent.tag as? TextWatcher)?.let { binding.etContent.removeTextChangedListener(it) }
        binding.etContent.setText(formField.value)
        binding.etContent.hint = formField.placeholder
        // 使用TextWatcher监听输入变化
        binding.etContent.tag = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // 在文本变化后触发，更新FormField的value并通知适配器
            override fun afterTextChanged(s: Editable?) {
                // The watcher captures this bind's field, so after a rebind, edits reach only the
                // current item's field.
                formField.value = s.toString()
                surLy.adapter.notifySurReady()
            }
        }.also { binding.etContent.addTextChangedListener(it) }
    }
}
