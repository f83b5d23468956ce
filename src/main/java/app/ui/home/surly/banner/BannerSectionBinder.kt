package app.ui.home.surly.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.content.MessagePage
import app.network.ViewBindingHolder
import app.ui.binding.BannerItemBinding
import app.util.dpToPx
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

// Item type 101 (SurLy index_focus)
class BannerSectionBinder(surLy: SurLy) : SurLy.SurProvider<BannerItemBinding>(surLy, 101, BannerItemInflater){

    /**
     * Fails with the resource name when the banner child is absent, rather than returning a
     * partial binding.
     */
    object BannerItemInflater : Function2<LayoutInflater, ViewGroup, BannerItemBinding> {

        override fun invoke(p1: LayoutInflater, p2: ViewGroup): BannerItemBinding {
            val view = p1.inflate(2131427460, p2, false)
            val banner = view.findViewById<Banner<*, *>>(2131230826)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131230826))
            return BannerItemBinding(view as ConstraintLayout, banner)
        }
    }

    /**
     * Holds the most recently bound banner. It is null until bindData runs, so start and stop do
     * nothing before then.
     */
    private var banner: Banner<*, *>? = null

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        banner?.start()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        banner?.stop()
    }

    override fun convertBinding(helper: ViewBindingHolder<BannerItemBinding>, item: SurLy.SurItem) {
        item as SurLy.SurItem

        // Reuses the bean when it is already parsed, otherwise rebuilds it from its raw JSON.
        val messageItem = item.bean as? MessagePage.MessageItem ?: MessagePage.MessageItem(item.bean.json)

        val binding = helper.binding as BannerItemBinding

        banner = binding.banner
        binding.banner.run {
            setAdapter(BannerPagerAdapter(messageItem.items.orEmpty()))
            setOnBannerListener(BannerClickListener(messageItem))
            setBannerRound2((10f.dpToPx(0.5F)).toInt().toFloat())
            setIndicator(CircleIndicator(this@BannerSectionBinder.context))
        }

        // Skipped when there is no owner, and then no lifecycle observer is added.
        surLy.owner?.let { binding.banner.addBannerLifecycleObserver(it) }
    }
}
