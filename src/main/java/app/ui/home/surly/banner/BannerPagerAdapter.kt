package app.ui.home.surly.banner

import app.model.form.BannerImage
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerPagerAdapter(list: List<BannerImage>) :
    BannerImageAdapter<BannerImage>(list) {

    /**
     * A null holder skips binding. The same drawable shows while loading and when the load fails.
     */
    override fun onBindView(holder: BannerImageHolder?, data: BannerImage?, position: Int, size: Int) {
        holder?.let {
            // 2131165190: default placeholder drawable
            Glide.with(it.itemView).load(data?.image).placeholder(2131165190).error(2131165190).into(it.imageView)
        }
    }
}
