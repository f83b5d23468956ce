/*
 * Banner tap handler bound to one message item.
 */
package app.ui.home.surly.banner

import app.content.MessagePage
import app.model.form.BannerImage
import app.shell.SessionHelper
import com.youth.banner.listener.OnBannerListener

/**
 * A tapped banner image opens its own url.
 */
class BannerClickListener(private val item: MessagePage.MessageItem) : OnBannerListener<BannerImage> {
    override fun OnBannerClick(data: BannerImage?, position: Int) {
        // Uses the tapped data when present, otherwise the item's entry at position. If neither
        // exists, openUrl receives null.
        SessionHelper.openUrl((data ?: item.items?.getOrNull(position))?.url)
    }
}
