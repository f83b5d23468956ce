/*
 * Renders each FormField of a section as a row. The style picks an editable input or a read-only
 * value, and the key adds the name limits or swaps in the ID-card field. New watchers then write
 * each edit back into the item and notify the delegate's SurLy adapter. Each watcher is kept in
 * its view's tag, so the next bind of a reused row can find and remove it.
 */
package app.ui.listener.popup

import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.page.model.FormField
import app.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.CustomKeyboardEditText
import com.meldano.xianshangkao.ui.cus.JustTextView

class UserInfoAdapter(val delegate: UserInfoDelegate, list: List<FormField>?) :
    BaseQuickAdapter<FormField, BaseViewHolder>(R.layout.item_user_info_input, list as MutableList<FormField>?) {

    override fun convert(holder: BaseViewHolder, item: FormField) =
        with(holder) {
            val titleView = getView<JustTextView>(R.id.id_tv_title)
            val titleAccent = getView<AppCompatTextView>(R.id.id_tv_title_accent)
            val valueView = getView<AppCompatTextView>(R.id.id_tv_value)
            val inputView = getView<AppCompatEditText>(R.id.id_input_field)
            val idCardInput = getView<CustomKeyboardEditText>(R.id.id_input_field_idcard)
            titleView.setMax(0f)

            titleView.text = item.title
            // Only the style "user_info_input" shows the editable field and the darker title
            // colour. Any other style, null included, shows the value text with the lighter
            // colour.
            if (item.style == "user_info_input") {
                inputView.visibility = View.VISIBLE
                valueView.visibility = View.GONE
                ResourceUtils.getColor(context, R.color.c0x525A6B).also { color ->
                    titleView.setTextColor(color)
                    titleAccent.setTextColor(color)
                }
            } else {
                inputView.visibility = View.GONE
                valueView.visibility = View.VISIBLE
                ResourceUtils.getColor(context, R.color.cE5E6EB).also { color ->
                    titleView.setTextColor(color)
                    titleAccent.setTextColor(color)
                }
            }
            // A reused row first drops the earlier bind's watchers, so they write nothing into
            // their items, and the ID-card field, the name limit and the name keyboard.
            (inputView.tag as? TextWatcher)?.let { inputView.removeTextChangedListener(it) }
            (idCardInput.tag as? TextWatcher)?.let { idCardInput.removeTextChangedListener(it) }
            idCardInput.visibility = View.GONE
            inputView.filters = arrayOf()
            inputView.inputType = InputType.TYPE_CLASS_TEXT
            valueView.text = item.value
            inputView.setText(item.value) //text changed 也会回调
            inputView.hint = item.placeholder
            // The filter is set after setText, so it caps later edits at 10 characters but does
            // not shorten the value already shown.
            if (item.key == "name") {
                inputView.filters = arrayOf<InputFilter>(NameLengthFilter())
                inputView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PHONETIC
            } else if (item.key == "idCard") {
                idCardInput.setText(item.value)
                idCardInput.setHint(item.placeholder)
                idCardInput.visibility = View.VISIBLE
                inputView.visibility = View.GONE
            }

            // Both watchers are added after every setText above, so binding itself never fires
            // them. Both are attached on every row, even when a field is hidden. They share the
            // same item, so an edit in either field sets item.value.
            inputView.tag = NameTextWatcher(item, delegate).also { inputView.addTextChangedListener(it) }
            idCardInput.tag = IdCardTextWatcher(item, delegate).also { idCardInput.addTextChangedListener(it) }
        }
}
