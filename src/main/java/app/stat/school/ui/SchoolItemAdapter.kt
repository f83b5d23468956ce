/*
 * Adapter for the rows inside a school item card. Each FormField gives a name, a subtitle, an icon
 * loaded by Glide, an indicator that is hidden for direction rows, and a click listener built from
 * NonEmptyUrlBlock.
 */
package app.stat.school.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.model.form.FormField
import app.ui.DebouncedClickListener
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R
import kotlin.jvm.internal.Ref

class SchoolItemAdapter(
    data: MutableList<FormField>?,
) : BaseQuickAdapter<FormField, BaseViewHolder>(
    R.layout.stat_school_item_item,
    data
) {
    override fun convert(holder: BaseViewHolder, item: FormField) {
        val view = holder.getView<View>(R.id.subtitle)
        // New params replace the subtitle's own, so any margins or weight from the layout reset,
        // and the subtitle's parent must be a LinearLayout. Only stat_school_item_more rows get
        // the fixed width from dpToPx(50f, 0.5f); all others wrap their content.
        LinearLayout.LayoutParams(
            if (item.type == "stat_school_item_more") dpToPx(50f, 0.5f).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { view.layoutParams = this }
        holder
            .setText(R.id.name, item.title)
            .setText(R.id.subtitle, item.subtitle)
            .setGone(R.id.indicator, item.type == "stat_school_item_direction")

        val icon = holder.getView<ImageView>(R.id.icon)
        Glide.with(context).load(item.icon).into(icon)
        holder.itemView.setOnClickListener(
            DebouncedClickListener(Ref.LongRef(), 500L, NonEmptyUrlBlock(item), holder.itemView)
        )
    }


}
