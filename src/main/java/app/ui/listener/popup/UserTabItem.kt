/*
 * Surface provider that fills a menu row from its entry on every bind and wires the debounced
 * click.
 */
package app.ui.listener.popup

import android.view.View
import app.network.ViewBindingHolder
import app.page.model.MenuPage
import app.shell.SessionHelper
import app.ui.DebouncedClickListener
import app.ui.binding.ItemUserTabBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import kotlin.jvm.internal.Ref

/**
 * 我的页菜单项 (Item 201): icon, title, subtitle and the unread dot with its number; a click opens the row's url.
 */
class UserTabItem(surLy: SurLy) : SurLy.SurProvider<ItemUserTabBinding>(
    surLy, SurLy.ItemType.user_tab.value, { inflater, parent ->
        ItemUserTabBinding.inflate(inflater, parent, false)
    }
) {
    override fun convertBinding(helper: ViewBindingHolder<ItemUserTabBinding>, item: SurLy.SurItem) {
        // Reuses a MenuEntry bean; otherwise it parses one from the bean's json.
        val bean = item.bean as? MenuPage.MenuEntry ?: MenuPage.MenuEntry(item.bean.json)
        val binding = helper.binding
        binding.title.text = bean.title
        Glide.with(context).load(bean.icon).into(binding.icon)
        binding.subtitle.text = bean.subtitle
        // The number text is set even when the dot is hidden; only visibility follows dot.
        binding.dot.text = bean.dotNumber
        binding.dot.visibility = if (bean.dot) View.VISIBLE else View.GONE
        // Unlike link-less school rows, every menu row gets a listener, whatever its url holds.
        binding.root.setOnClickListener(
            DebouncedClickListener(Ref.LongRef(), 500L, { _: View -> SessionHelper.openUrl(bean.url) }, binding.root)
        )
    }
}
