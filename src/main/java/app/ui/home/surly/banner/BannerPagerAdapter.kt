/*
 * Banner adapter that loads each BannerImage's image into the page's image view with Glide,
 * showing the same default drawable while loading and on failure.
 */
package app.ui.home.surly.banner

import app.model.form.BannerImage
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerPagerAdapter(list: List<BannerImage>) :
    BannerImageAdapter<BannerImage>(list) {

    override fun onBindView(holder: BannerImageHolder?, data: BannerImage?, position: Int, size: Int) {
        holder?.let {
            Glide.with(it.itemView).load(data?.image).placeholder(R.drawable._default_place).error(R.drawable._default_place).into(it.imageView)
        }
    }
}
