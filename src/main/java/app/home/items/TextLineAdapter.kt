/*
 * Binds each FormField as a single line, with the title on the left and the subtitle on the right.
 */
package app.home.items

import app.model.form.FormField
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.JustTextView

class TextLineAdapter(data: MutableList<FormField>?) : BaseQuickAdapter<FormField, BaseViewHolder>(
    R.layout.constraint_text_line,
    data
) {
    override fun convert(helper: BaseViewHolder, item: FormField) {
        item.apply {
            // The field's weight is passed to the left text view through setMax before that view's
            // text is set.
            helper.getView<JustTextView>(R.id.textLeft).setMax(weight)
            helper.setText(R.id.textLeft, title)
                .setText(R.id.textRight, subtitle)
        }
    }
}
