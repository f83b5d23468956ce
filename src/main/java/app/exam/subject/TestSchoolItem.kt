/*
 * Binds a school header: the FeedSection, reused from the bean or parsed from its json, supplies
 * the title text and an avatar image loaded with Glide.
 */
package app.exam.subject

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed.model.FeedPage.FeedSection
import app.network.ViewBindingHolder
import app.ui.binding.ShapeImageBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class TestSchoolItem(surLy: SurLy) : SurLy.SurProvider<ShapeImageBinding>(surLy, 401 /* test_school */, TestSchoolInflater) {
    companion object {
        private val TestSchoolInflater: (LayoutInflater, ViewGroup) -> ShapeImageBinding = { inflater, parent ->
            ShapeImageBinding.inflate(inflater, parent, false)
        }
    }

    override fun convertBinding(helper: ViewBindingHolder<ShapeImageBinding>, item: SurLy.SurItem) {
        val section = item.bean as? FeedSection ?: FeedSection(item.bean.json)
        val binding = helper.binding

        binding.titleView.text = section.title
        // default_icon appears both while the avatar loads and when loading fails.
        Glide.with(context).load(section.avatar).placeholder(R.drawable.default_icon).error(R.drawable.default_icon).into(binding.imageView)
    }
}
