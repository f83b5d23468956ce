package app.ui.bind

import android.text.InputFilter
import android.text.InputType
import app.ui.BindingHolder
import app.ui.binding.InputLabelBinding
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Items

object InputLimitBinder : (BindingHolder, InputLabelBinding, Items) -> Unit {
    override fun invoke(holder: BindingHolder, binding: InputLabelBinding, item: Items) {
        binding.text.setMax(item.max)
        binding.text.text = item.title
        binding.label.text = item.suffix
        binding.input.inputType = InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE
        // The input is capped at 50 characters whatever the item type.
        binding.input.filters = arrayOf(InputFilter.LengthFilter(50))
        // The value is filled in before the watcher is added, so loading it is not reported as an
        // edit.
        binding.input.setText(item.value)
        binding.input.hint = item.placeholder
        binding.input.addTextChangedListener(InputWatcher(item))
    }
}
