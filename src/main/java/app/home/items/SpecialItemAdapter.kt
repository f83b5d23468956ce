/*
 * Binds detail entries into item_special_detail_action_2 rows. Each row shows its title, and
 * tapping the container opens the entry's url through SpecialItemClickBlock, debounced at 500 ms.
 */
package app.home.items

import android.view.View
import app.content.DetailPage
import app.ui.DebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R
import kotlin.jvm.internal.Ref

class SpecialItemAdapter(items: List<DetailPage.DetailEntry>?) :
    BaseQuickAdapter<DetailPage.DetailEntry, BaseViewHolder>(R.layout.item_special_detail_action_2, items as MutableList<DetailPage.DetailEntry>?) {
    override fun convert(holder: BaseViewHolder, item: DetailPage.DetailEntry) {
        holder.setText(R.id.title, item.title)
        val view = holder.getView<View>(R.id.container)
        val block = SpecialItemClickBlock(item)
        if (view != null) {
            // Each bind makes its own LongRef, so rows never share a last-click time, and
            // rebinding a recycled view attaches a fresh listener with a new timestamp.
            val lastClickTime = Ref.LongRef()
            view.setOnClickListener(DebouncedClickListener(lastClickTime, 500L, block, view))
        }
    }
}
