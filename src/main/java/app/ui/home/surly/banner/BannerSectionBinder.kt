/*
 * Binds the index_focus row, a banner carousel filled from a MessageItem's images. convertBinding
 * sets the pager adapter, click listener, rounded corners and circle indicator. When the SurLy has
 * an owner, it also ties the banner to that owner's lifecycle. The attach and detach callbacks
 * start and stop the banner.
 */
package app.ui.home.surly.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.content.MessagePage
import app.network.ViewBindingHolder
import app.ui.binding.BannerItemBinding
import app.util.dpToPx
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

// Item type 101 (SurLy index_focus)
class BannerSectionBinder(surLy: SurLy) : SurLy.SurProvider<BannerItemBinding>(surLy, SurLy.ItemType.index_focus.value, BannerItemInflater){

    object BannerItemInflater : Function2<LayoutInflater, ViewGroup, BannerItemBinding> {

        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): BannerItemBinding {
            val view = inflater.inflate(R.layout.item_sur_banner, parent, false)
            val banner = view.findViewById<Banner<*, *>>(R.id.banner)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.banner))
            return BannerItemBinding(view as ConstraintLayout, banner)
        }
    }

    /**
     * Holds only the most recently bound banner, so attach and detach start or stop that banner
     * whatever holder is passed. Before the first bind, both calls do nothing.
     */
    private var banner: Banner<*, *>? = null

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        banner?.start()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        banner?.stop()
    }

    override fun convertBinding(helper: ViewBindingHolder<BannerItemBinding>, item: SurLy.SurItem) {
        val messageItem = item.bean as? MessagePage.MessageItem ?: MessagePage.MessageItem(item.bean.json)

        val binding = helper.binding

        banner = binding.banner
        binding.banner.run {
            // A null item list becomes an empty one.
            setAdapter(BannerPagerAdapter(messageItem.items.orEmpty()))
            setOnBannerListener(BannerClickListener(messageItem))
            setBannerRound2((10f.dpToPx(0.5F)).toInt().toFloat())
            setIndicator(CircleIndicator(this@BannerSectionBinder.context))
        }

        // Skipped when the SurLy has no owner, which leaves start and stop to the attach and
        // detach callbacks.
        surLy.owner?.let { binding.banner.addBannerLifecycleObserver(it) }
    }
}
