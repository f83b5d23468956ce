/*
 * Binds a text or numeric input row to an Items entry. It shows the title and suffix, sets a
 * length cap chosen by item.type, fills in the current value and attaches an InputWatcher for
 * later edits.
 */
package app.ui.bind

import android.text.InputFilter
import android.text.InputType
import app.ui.BindingHolder
import app.ui.binding.InputItemBinding
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Items

object InputTextBinder : (BindingHolder, InputItemBinding, Items) -> Unit {
    override fun invoke(holder: BindingHolder, binding: InputItemBinding, item: Items) {
        binding.text.setMax(item.max)
        binding.text.text = item.title
        binding.hint.text = item.suffix
        if (item.type != "text") {
            binding.input.inputType = InputType.TYPE_CLASS_NUMBER
        }
        // For example, "phone" gets number input capped at 11 characters; any type other than
        // "text" or "phone" is capped at 3.
        val limit = when {
            item.type == "text" -> 30
            item.type == "phone" -> 11
            else -> 3
        }
        binding.input.filters = arrayOf(InputFilter.LengthFilter(limit))
        binding.input.setText(item.value)
        binding.input.hint = "请输入" + item.title
        binding.input.addTextChangedListener(InputWatcher(item))
    }
}
