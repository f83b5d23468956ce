/*
 * Lists GroupPage.GroupLink entries in item_course_grid cells, showing each link's title and
 * opening its url through SessionHelper.openUrl when the title view is tapped.
 */
package app.home.items

import android.view.View
import app.content.GroupPage
import app.shell.SessionHelper
import app.ui.DebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R
import kotlin.jvm.internal.Ref

class CourseItemAdapter( listData: MutableList<GroupPage.GroupLink>) : BaseQuickAdapter<GroupPage.GroupLink, BaseViewHolder>(
    R.layout.item_course_grid,
    listData
) {
    override fun convert(holder: BaseViewHolder, item: GroupPage.GroupLink) {
        holder.setText(R.id.title, item.title)
        val view = holder.getView<View>(R.id.title)
        val block: (View) -> Unit = {
            SessionHelper.openUrl(item.url)
        }
        if (view != null) {
            // A fresh holder is made on each bind and handed to DebouncedClickListener together
            // with 500L and the block.
            val lastClickTime = Ref.LongRef()
            view.setOnClickListener(DebouncedClickListener(lastClickTime, 500L, block, view))
        }
    }

}
