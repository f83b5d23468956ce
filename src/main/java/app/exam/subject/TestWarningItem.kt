package app.exam.subject

import app.feed.model.SectionList.SectionGroup
import app.network.ViewBindingHolder
import app.ui.binding.TextCardBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class TestWarningItem(adapter: SurLy) : SurLy.SurProvider<TextCardBinding>(adapter, 406, TestWarningItemFactory(R.layout.item_cover_test_warning)) {
    override fun convertBinding(helper: ViewBindingHolder<TextCardBinding>, item: SurLy.SurItem) {
        // Uses the bean directly if it is a SectionGroup, otherwise rebuilds one from its json; a
        // null item throws.
        val b = (item as SurLy.SurItem?)!!.bean as? SectionGroup ?: SectionGroup((item as SurLy.SurItem?)!!.bean.json)
        val v = helper.binding!!
        Glide.with(context).load(b.icon).placeholder(R.drawable._default_place).error(R.drawable._default_place).into(v.icon)
        // This card has one text view, so title and subtitle share it on separate lines.
        v.title.text = b.title + "\n" + b.subtitle
    }
}
