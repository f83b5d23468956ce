/*
 * Binds a ContentBlock.ContentItem as a two-line card header. The inflate lambda builds a
 * DualTextCardBinding from item_enroll_detail_head. convertBinding then fills the title and
 * subtitle and tints both with one colour picked from the item's state.
 */
package app.home.items

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.content.ContentBlock
import app.network.ViewBindingHolder
import app.ui.binding.DualTextCardBinding
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class EnrollDetailHead(surLy: SurLy) : SurLy.SurProvider<DualTextCardBinding>(
    surLy,
    317,
    inflate@{ inflater, parent ->
        val view = inflater.inflate(R.layout.item_enroll_detail_head, parent, false)
        /**
         * id always holds the ID being looked up, so the exception names the first view not found.
         * For example, a missing title reports the resource name of R.id.title.
         */
        var id = R.id.subtitle
        val firstText = view.findViewById<AppCompatTextView>(id)
        if (firstText != null) {
            id = R.id.title
            val secondText = view.findViewById<AppCompatTextView>(id)
            if (secondText != null) {
                return@inflate DualTextCardBinding(view as CardView, firstText, secondText)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
) {
    override fun convertBinding(helper: ViewBindingHolder<DualTextCardBinding>, item: SurLy.SurItem) {
        var content = item.bean
        // A bean of any other type is rebuilt from its json, so every bean can be shown here.
        if (content !is ContentBlock.ContentItem) {
            content = ContentBlock.ContentItem(content.json)
        }

        val binding = helper.binding
        binding.secondText.text = content.title
        binding.firstText.text = content.subtitle
        // State "0" gives yellow and "1" gives theme_color. Any other value, such as "2", gives
        // green_dark, and both texts get that same colour.
        val color = ContextCompat.getColor(
            context,
            when (content.state) {
                "0" -> R.color.yellow
                "1" -> R.color.theme_color
                else -> R.color.green_dark
            }
        )
        binding.secondText.setTextColor(
            color
        )
        binding.firstText.setTextColor(
            color
        )
    }

}
