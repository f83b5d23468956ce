package app.ui.bind

import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import app.ui.BindingHolder
import app.ui.binding.InputLabelBinding
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Items

object InputLimitBinder : (BindingHolder, InputLabelBinding, Items) -> Unit {
    override fun invoke(holder: BindingHolder, binding: InputLabelBinding, item: Items) {
        binding.text.setMax(item.max)
        binding.text.text = item.title
        binding.label.text = item.suffix
        binding.input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
        // The input is capped at 50 characters whatever the item type.
        binding.input.filters = arrayOf(InputFilter.LengthFilter(50))
        // The earlier bind's watcher is removed and the value filled in before this one is added,
        // so loading it is not reported as an edit to any item.
        (binding.input.tag as? TextWatcher)?.let { binding.input.removeTextChangedListener(it) }
        binding.input.setText(item.value)
        binding.input.hint = item.placeholder
        binding.input.tag = InputWatcher(item).also { binding.input.addTextChangedListener(it) }
    }
}
