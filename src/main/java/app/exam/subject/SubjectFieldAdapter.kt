/*
 * Shows each FormField of a subject as one item_subject_field row, with its title and subtitle.
 */
package app.exam.subject

import app.model.form.FormField
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.JustTextView

class SubjectFieldAdapter(list: List<FormField>?) : BaseQuickAdapter<FormField, BaseViewHolder>(R.layout.item_subject_field, list as MutableList<FormField>?) {

    override fun convert(holder: BaseViewHolder, item: FormField) {
        // The weight is passed to the title view's setMax before its text is set.
        holder.getView<JustTextView>(R.id.title).setMax(item.weight)
        holder.setText(R.id.title, item.title)
            .setText(R.id.sub_title, item.subtitle)
    }
}
