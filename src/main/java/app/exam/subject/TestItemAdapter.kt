/*
 * Adapter for a list of FeedItem rows built from the ref_test_card layout, each showing the item's
 * icon, title and subtitle.
 */
package app.exam.subject

import android.widget.ImageView
import app.feed.model.FeedPage.FeedItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R

class TestItemAdapter(list: List<FeedItem>?) : BaseQuickAdapter<FeedItem, BaseViewHolder>(R.layout.ref_test_card, list as MutableList<FeedItem>?) {

    override fun convert(holder: BaseViewHolder, item: FeedItem) {
        // The same placeholder drawable shows while the icon loads and when loading fails.
        Glide.with(context)
            .load(item.icon)
            .placeholder(R.drawable._default_place)
            .error(R.drawable._default_place)
            .into(holder.getView<ImageView>(R.id.image_view))
        holder.setText(R.id.title_view, item.title)
            .setText(R.id.text_view, item.subtitle)
    }
}
