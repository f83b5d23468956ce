/*
 * Card provider for a SurLy list whose views are built by TestFinishItemFactory from
 * item_cover_test_finish. convertBinding resolves each item to a SectionGroup, loads its icon
 * through Glide, and fills the title and subtitle views.
 */
package app.exam.subject

import app.feed.model.SectionList.SectionGroup
import app.network.ViewBindingHolder
import app.ui.binding.ImageCardBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class TestFinishItem(surLy: SurLy) : SurLy.SurProvider<ImageCardBinding>(surLy, 410, TestFinishItemFactory(R.layout.item_cover_test_finish)) {
    override fun convertBinding(helper: ViewBindingHolder<ImageCardBinding>, item: SurLy.SurItem) {
        // Uses the bean directly if it is a SectionGroup, otherwise rebuilds one from its json.
        val group = item.bean as? SectionGroup ?: SectionGroup(item.bean.json)
        val binding = helper.binding
        // The same default drawable shows while the image loads and stays in place if the load
        // fails.
        Glide.with(context).load(group.icon).placeholder(R.drawable._default_place).error(R.drawable._default_place).into(binding.icon)
        binding.title.text = group.title
        binding.subtitle.text = group.subtitle
    }
}
