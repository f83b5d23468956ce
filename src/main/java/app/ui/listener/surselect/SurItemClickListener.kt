/*
 * Child-click listener that reads the row from surLy's adapter rather than from the adapter
 * argument, and passes it on as a message item.
 */
package app.ui.listener.surselect

import android.view.View
import app.model.feed.MessagePage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meldano.xianshangkao.ui.cus.sur.SurLy

/**
 * A click on a notice row hands its message to [onMessageClick]; a bean of another type is read again as one.
 */
class SurItemClickListener(private val surLy: SurLy, private val onMessageClick: (MessagePage.MessageItem) -> Unit) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item, or an item with no bean, ends the click without calling back.
        val bean = surLy.adapter.getItemOrNull(position)?.bean ?: return
        onMessageClick(bean as? MessagePage.MessageItem ?: MessagePage.MessageItem(bean.json))
    }
}
