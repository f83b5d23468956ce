/*
 * Binds one notice row from a MessageItem. The bean's type, title and time fill the three text
 * views, and its icon is loaded with Glide. The divider view is redrawn as a small red dot with a
 * white ring, and it is shown only when the bean's circle flag is set.
 */
package app.ui.listener.surselect

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import app.model.feed.MessagePage.MessageItem
import app.ui.binding.ImageHeaderBinding
import app.network.ViewBindingHolder
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class NoticeListItem(surLy: SurLy) : SurLy.SurProvider<ImageHeaderBinding>(
    surLy,
    SurLy.ItemType.notice_list_item.value,
    NoticeListBinder
) {
    override fun convertBinding(helper: ViewBindingHolder<ImageHeaderBinding>, item: SurLy.SurItem) {
        val bean = item.bean as? MessageItem ?: MessageItem(item.bean.json)
        // When circle is false the divider is gone, so the red dot appears only on flagged
        // notices.
        helper.setGone(R.id.divider, !bean.circle)
        helper.binding.apply {
            title.text = bean.type
            titleText.text = bean.title
            subtitleText.text = bean.time
            Glide.with(context).load(bean.icon)
                .placeholder(R.drawable._default_place)
                .error(R.drawable._default_place)
                .into(image)
            // A new drawable is built on every bind, so a recycled row never keeps the previous
            // row's background.
            divider.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // The 0.5 dp stroke uses the system display metrics and is truncated to whole
                // pixels. At density 3.0 it becomes 1.5 and then 1 px, and at density 1.5 it
                // becomes 0.75 and then 0 px, so no ring is drawn.
                setStroke(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics
                    ).toInt(), Color.WHITE
                )
                setColor(Color.RED)
            }
        }
    }

    companion object {
        val NoticeListBinder: (LayoutInflater, ViewGroup) -> ImageHeaderBinding
            get() = { inflater, parent -> ImageHeaderBinding.inflate(inflater, parent, false) }
    }
}
