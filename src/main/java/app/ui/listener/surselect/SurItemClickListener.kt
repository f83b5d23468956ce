package app.ui.listener.surselect

import android.view.View
import app.model.feed.MessagePage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meldano.xianshangkao.ui.cus.sur.SurLy

/**
 * A click on a notice row hands its message to [lis]; a bean of another type is read again as one.
 */
class SurItemClickListener(private val ly: SurLy, private val lis: (MessagePage.MessageItem) -> Unit) :
    OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = ly.adapter.getItemOrNull(position)?.bean ?: return
        lis(bean as? MessagePage.MessageItem ?: MessagePage.MessageItem(bean.json))
    }
}
