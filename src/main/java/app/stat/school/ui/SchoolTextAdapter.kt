/*
 * Adapter for the head card's cells. Each FormField's title and subtitle go into the title and
 * name views, and the whole cell gets a listener built from OpenUrlBlock with a new LongRef and
 * 500L.
 */
package app.stat.school.ui

import app.model.form.FormField
import app.ui.DebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R
import kotlin.jvm.internal.Ref

class SchoolTextAdapter(
    data: MutableList<FormField>?,
) : BaseQuickAdapter<FormField, BaseViewHolder>(
    R.layout.stat_school_head_item,
    data
) {
    override fun convert(holder: BaseViewHolder, item: FormField) {
        holder
            .setText(R.id.title, item.title)
            .setText(R.id.name, item.subtitle)
        holder.itemView.setOnClickListener(
            DebouncedClickListener(Ref.LongRef(), 500L, OpenUrlBlock(item), holder.itemView)
        )
    }
}
