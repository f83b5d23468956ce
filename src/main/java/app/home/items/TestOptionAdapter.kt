/*
 * Shows each FormField as an option row with an icon, a title and a check mark drawn from its
 * active flag. Tapping a row makes it the only active field in contentItem.items and refreshes the
 * whole list.
 */
package app.home.items

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.content.ContentBlock
import app.model.form.FormField
import app.ui.DebouncedClickListener
import app.ui.binding.RecyclerPairBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R
import kotlin.jvm.internal.Ref

class TestOptionAdapter(val contentItem: ContentBlock.ContentItem, val binding: RecyclerPairBinding, listData: MutableList<FormField>) :
    BaseQuickAdapter<FormField, BaseViewHolder>(
        R.layout.item_test_option,
        listData
    ) {
    override fun convert(holder: BaseViewHolder, item: FormField) {
        Glide.with(context)
            .load(item.icon)
            .into(holder.getView<ImageView>(R.id.cover))
        holder.setText(R.id.title, item.title)
        // Selection lives in FormField.active, so it survives recycling. notifyDataSetChanged in
        // the click block rebinds every row to redraw the marks.
        holder.getView<AppCompatImageView>(R.id.check)
            .setImageResource(if (item.active) R.drawable.icon_check else R.drawable.icon_uncheck)
        val itemView = holder.itemView
        // The position is read at tap time, so it matches the row's current place. If the holder
        // has no position (-1), no index matches and every field is cleared.
        val block: (View) -> Unit = {
            // Only the tapped option stays selected
            contentItem.items?.forEachIndexed { index, field ->
                field.active = index == holder.adapterPosition
            }
            binding.list.adapter?.notifyDataSetChanged()
        }
        if (itemView != null) {
            val lastClickTime = Ref.LongRef()
            itemView.setOnClickListener(DebouncedClickListener(lastClickTime, 500L, block, itemView))
        }
    }

}
