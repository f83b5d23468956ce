/*
 * Surface provider that loads the row's avatar into the image and sets the title on every bind.
 */
package app.ui.listener.popup

import android.view.View
import app.network.ViewBindingHolder
import app.page.model.ArticlePage
import app.shell.SessionHelper
import app.ui.DebouncedClickListener
import app.ui.binding.ShapeImageBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import kotlin.jvm.internal.Ref

/**
 * 学校信息项 (Item 208): the school's logo and name; a click opens the row's url.
 */
class SchoolListItem(surLy: SurLy) : SurLy.SurProvider<ShapeImageBinding>(
    surLy, SurLy.ItemType.school_list_info.value, { inflater, parent ->
        ShapeImageBinding.inflate(inflater, parent, false)
    }
) {
    override fun convertBinding(helper: ViewBindingHolder<ShapeImageBinding>, item: SurLy.SurItem) {
        val bean = item.bean as? ArticlePage.ArticleItem ?: ArticlePage.ArticleItem(item.bean.json)
        val binding = helper.binding
        // The same default icon serves as both placeholder and error image, so a slow, missing or
        // failed avatar shows it.
        Glide.with(context).load(bean.avatar).placeholder(R.drawable.default_icon)
            .error(R.drawable.default_icon).into(binding.imageView)
        binding.titleView.text = bean.title
        // The row view is reused, so the branch below always resets its listener. Clearing it for
        // link-less rows stops a link from an earlier row from opening.
        val root = binding.root
        // Rows without a link stay inert.
        if (bean.url.isNullOrEmpty()) root.setOnClickListener(null)
        else root.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { _: View -> SessionHelper.openUrl(bean.url) }, root))
    }
}
