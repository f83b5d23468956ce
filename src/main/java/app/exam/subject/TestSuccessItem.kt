/*
 * Card provider for a SurLy list whose views are built by TestSuccessItemFactory from
 * item_cover_test_success. For each item it resolves a SectionGroup and loads the icon with Glide,
 * using the default drawable while loading and on error. It then sets only the title.
 */
package app.exam.subject

import app.feed.model.SectionList.SectionGroup
import app.network.ViewBindingHolder
import app.ui.binding.ImageTextCardBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class TestSuccessItem(surLy: SurLy) : SurLy.SurProvider<ImageTextCardBinding>(surLy, 408, TestSuccessItemFactory(R.layout.item_cover_test_success)) {
    override fun convertBinding(helper: ViewBindingHolder<ImageTextCardBinding>, item: SurLy.SurItem) {
        // Uses the bean directly if it is a SectionGroup, otherwise rebuilds one from its json.
        val group = item.bean as? SectionGroup ?: SectionGroup(item.bean.json)
        val binding = helper.binding
        Glide.with(context).load(group.icon).placeholder(R.drawable._default_place).error(R.drawable._default_place).into(binding.icon)
        binding.title.text = group.title
    }
}
