package app.exam.subject

import app.feed.model.SectionList.SectionGroup
import app.network.ViewBindingHolder
import app.ui.binding.ImageCardBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class TestFinishItem(adapter: SurLy) : SurLy.SurProvider<ImageCardBinding>(adapter, 410, TestFinishItemFactory(R.layout.item_cover_test_finish)) {
    override fun convertBinding(helper: ViewBindingHolder<ImageCardBinding>, item: SurLy.SurItem) {
        // Uses the bean directly if it is a SectionGroup, otherwise rebuilds one from its json; a
        // null item throws.
        val b = (item as SurLy.SurItem?)!!.bean as? SectionGroup ?: SectionGroup((item as SurLy.SurItem?)!!.bean.json)
        val v = helper.binding!!
        // The same default image is shown while loading and on failure.
        Glide.with(context).load(b.icon).placeholder(R.drawable._default_place).error(R.drawable._default_place).into(v.icon)
        v.title.text = b.title
        v.subtitle.text = b.subtitle
    }
}
