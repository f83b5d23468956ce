/*
 * Shows subject rows with a name, a subtitle and a Glide-loaded icon taken from each FormField,
 * with no click handling.
 */
package app.stat.school.ui

import android.widget.ImageView
import app.model.form.FormField
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R

class SubjectAdapter(
    data: List<FormField>?,
) : BaseQuickAdapter<FormField, BaseViewHolder>(
    R.layout.stat_school_subject_item,
    data as MutableList<FormField>?
) {
    override fun convert(holder: BaseViewHolder, item: FormField) {
        holder
            .setText(R.id.name, item.title)
            .setText(R.id.subtitle, item.subtitle)
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.icon))
    }
}
