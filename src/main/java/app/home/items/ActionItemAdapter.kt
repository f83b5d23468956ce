/*
 * Binds a list of detail entries into rows of item_special_detail_action. Each row shows the
 * entry's title, and tapping the title view runs ActionClickBlock, which opens that entry's url.
 * The tap goes through a DebouncedClickListener set to 500 ms.
 */
package app.home.items

import android.view.View
import app.content.DetailPage
import app.ui.DebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R
import kotlin.jvm.internal.Ref

class ActionItemAdapter(items: List<DetailPage.DetailEntry>?) :
    BaseQuickAdapter<DetailPage.DetailEntry, BaseViewHolder>(R.layout.item_special_detail_action, items as MutableList<DetailPage.DetailEntry>?) {
    override fun convert(holder: BaseViewHolder, item: DetailPage.DetailEntry) {
        holder.setText(R.id.title, item.title)
        val view = holder.getView<View>(R.id.title)
        val block = ActionClickBlock(item)
        if (view != null) {
            // Each bind creates its own LongRef, so every row keeps a separate last-click time for
            // the listener.
            val lastClickTime = Ref.LongRef()
            view.setOnClickListener(DebouncedClickListener(lastClickTime, 500L, block, view))
        }
    }
}
