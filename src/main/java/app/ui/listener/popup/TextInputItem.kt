/*
 * Binds a text, phone or number form field to a label-and-input row. The row shows the title and
 * suffix, fills the input with the stored value and builds the hint from the title. The keyboard
 * type and the length cap both depend on the field's type. Each edit writes the text back into the
 * field's value and calls notifySurReady. The watcher is kept in the input's tag, so a rebind of
 * the same reused view removes it before the new value is set.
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
 * @param surLy 列表容器
 * 文本/电话/数字输入 (Item 206)
 * 表单中的文本输入组件
 */
class TextInputItem (surLy: SurLy) : SurLy.SurProvider<InputLabelBinding>(
    surLy, SurLy.ItemType.user_profile2.value,
    { inflater, parent ->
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
        // Only "text" gets a text keyboard, so "phone" and every other type get a number keyboard.
        binding.etContent.inputType =
            if (formField.type == "text") InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
            else InputType.TYPE_CLASS_NUMBER
        // Caps: "phone" 11, "text" 30, anything else (including a null type) 3.
        val length = when (formField.type) {
            "phone" -> 11
            "text" -> 30
            else -> 3
        }
        binding.etContent.filters = arrayOf(InputFilter.LengthFilter(length))
        // The earlier bind's watcher is removed and the value filled in before this bind's watcher
        // is attached, so no watcher fires for it.
        (binding.etContent.tag as? TextWatcher)?.let { binding.etContent.removeTextChangedListener(it) }
        binding.etContent.setText(formField.value)
        // For example, the title "姓名" gives the hint "请输入姓名".
        binding.etContent.hint = "请输入" + formField.title
        // 使用TextWatcher监听输入变化
        binding.etContent.tag = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // 在文本变化后触发，更新FormField的value并通知适配器
            override fun afterTextChanged(s: Editable?) {
                // This is the field captured by this bind, so after the view is reused, old
                // watchers cannot write to it.
                formField.value = s.toString()
                surLy.adapter.notifySurReady()
            }
        }.also { binding.etContent.addTextChangedListener(it) }
    }
}
