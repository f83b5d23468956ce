/*
 * Card provider for a SurLy list whose views come from TestWarningItemFactory and
 * item_cover_test_warning. convertBinding resolves a SectionGroup and loads the icon through Glide
 * with the default drawable for loading and errors. It then shows the title and subtitle together
 * in one text view.
 */
package app.exam.subject

import app.feed.model.SectionList.SectionGroup
import app.network.ViewBindingHolder
import app.ui.binding.TextCardBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class TestWarningItem(surLy: SurLy) : SurLy.SurProvider<TextCardBinding>(surLy, 406, TestWarningItemFactory(R.layout.item_cover_test_warning)) {
    override fun convertBinding(helper: ViewBindingHolder<TextCardBinding>, item: SurLy.SurItem) {
        // Uses the bean directly if it is a SectionGroup, otherwise rebuilds one from its json.
        val group = item.bean as? SectionGroup ?: SectionGroup(item.bean.json)
        val binding = helper.binding
        Glide.with(context).load(group.icon).placeholder(R.drawable._default_place).error(R.drawable._default_place).into(binding.icon)
        // With title "A" and subtitle "B", the view shows A on the first line and B on the second.
        binding.title.text = group.title + "\n" + group.subtitle
    }
}
