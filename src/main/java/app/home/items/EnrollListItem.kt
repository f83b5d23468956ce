/*
 * Binds a FeedPage.FeedItem into a card with an image and four texts. convertBinding fills the
 * creation time, formatted state, title and category, and loads the avatar with Glide. It also
 * makes the whole row open the item's url through SessionHelper.openUrl.
 */
package app.home.items

import android.view.View
import androidx.core.content.ContextCompat
import app.content.FeedPage.FeedItem
import app.network.ViewBindingHolder
import app.shell.SessionHelper
import app.ui.DebouncedClickListener
import app.ui.binding.CardImageFourTextsBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import kotlin.jvm.internal.Ref

class EnrollListItem(surLy: SurLy) : SurLy.SurProvider<CardImageFourTextsBinding>(
    surLy,
    316,
    { inflater, parent -> CardImageFourTextsBinding.inflate(inflater,parent, false) }
) {
    override fun convertBinding(helper: ViewBindingHolder<CardImageFourTextsBinding>, item: SurLy.SurItem) {
        var feedItem = item.bean
        // A bean that is not a FeedItem is rebuilt from its json before binding.
        if (feedItem !is FeedItem) {
            feedItem = FeedItem(feedItem.json)
        }

        val binding = helper.binding
        binding.fourthText.text = feedItem.createTime
        binding.secondText.text = feedItem.stateFormat
        // Only the state text is tinted: "0" gives red, "1" gives theme_color, and any other value
        // gives green.
        binding.secondText.setTextColor(
            ContextCompat.getColor(
                context,
                when (feedItem.state) {
                    "0" -> R.color.red
                    "1" -> R.color.theme_color
                    else -> R.color.green
                }
            )
        )
        val request = Glide.with(context).load(feedItem.avatar)
        if (feedItem.remark == null) {
            request.placeholder(R.drawable.default_icon).error(R.drawable.default_icon)
        } else {
            request.placeholder(R.drawable.default_icon).error(R.drawable.default_icon)
        }
        // into attaches the Glide request to binding.image, which starts the load.
        request.into(binding.image)
        binding.firstText.text = feedItem.title
        binding.thirdText.text = feedItem.categoryName
        val itemView = helper.itemView
        val block: (View) -> Unit = {
            SessionHelper.openUrl(feedItem.url)
        }
        // The listener sits on helper.itemView, so a tap anywhere on the card opens feedItem.url.
        if (itemView != null) {
            val lastClickTime = Ref.LongRef()
            itemView.setOnClickListener(DebouncedClickListener(lastClickTime, 500L, block, itemView))
        }
    }

}
