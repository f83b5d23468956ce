package app.exam.subject

import app.feed.model.SectionList.SectionGroup
import app.network.ViewBindingHolder
import app.ui.binding.ImageTextCardBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class TestSuccessItem(adapter: SurLy) : SurLy.SurProvider<ImageTextCardBinding>(adapter, 408, TestSuccessItemFactory(R.layout.item_cover_test_success)) {
    override fun convertBinding(helper: ViewBindingHolder<ImageTextCardBinding>, item: SurLy.SurItem) {
        // Uses the bean directly if it is a SectionGroup, otherwise rebuilds one from its json; a
        // null item throws.
        val b = (item as SurLy.SurItem?)!!.bean as? SectionGroup ?: SectionGroup((item as SurLy.SurItem?)!!.bean.json)
        val v = helper.binding!!
        Glide.with(context).load(b.icon).placeholder(R.drawable._default_place).error(R.drawable._default_place).into(v.icon)
        // Only the title is bound, since this card has no subtitle view.
        v.title.text = b.title
    }
}
