/*
 * Renders a detail section as an icon row with two texts and a divider, as view type 312.
 * DescItemInflater makes an ItemDescBinding once per holder and fails fast if any of its four
 * views is missing. convertBinding then casts that binding on each bind, loads the icon and sets
 * the texts, and toggles the divider from the row's adapter position.
 */
package app.home.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.content.DetailPage.DetailSection
import app.network.ViewBindingHolder
import app.ui.binding.ItemDescBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

// 312 is the view type of SurLy.ItemType.desc_item
class DescItemProvider(surLy: SurLy) :
    SurLy.SurProvider<ViewBinding>(surLy, 312, DescItemInflater) {
    override fun convertBinding(helper: ViewBindingHolder<ViewBinding>, item: SurLy.SurItem) {
        // Any bean works here, because a bean that is not a DetailSection is rebuilt from its
        // json.
        val bean = item.bean
            .let { it as? DetailSection ?: DetailSection(it.json) }
        // setGone hides the divider when the condition is true. Only the row at adapter position 0
        // keeps its divider: position 0 shows it, and position 3 has it gone.
        helper.setGone(R.id.divider, helper.adapterPosition != 0)
        (helper.binding as ItemDescBinding).apply {
            // Glide loads bean.icon into the image using the provider's context.
            Glide.with(context).load(bean.icon).into(image)
            // The views are crossed over. The subtitleText view, which is R.id.textTitle, shows
            // bean.title, and titleText, which is R.id.textRight, shows bean.subtitle.
            subtitleText.text = bean.title
            titleText.text = bean.subtitle
        }
    }

    object DescItemInflater : ((LayoutInflater, ViewGroup) -> ViewBinding) {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            val view = inflater.inflate(R.layout.item_desc, parent, false)
            // id of the view being looked up, reported if it is missing
            var missingId = R.id.image
            // The views are checked in the order image, textRight, textTitle, divider. missingId
            // moves forward before each lookup, so a failure reports the first absent id.
            val image = view.findViewById<AppCompatImageView>(R.id.image)
            if (image != null) {
                missingId = R.id.textRight
                val titleText = view.findViewById<AppCompatTextView>(R.id.textRight)
                if (titleText != null) {
                    missingId = R.id.textTitle
                    val subtitleText = view.findViewById<AppCompatTextView>(R.id.textTitle)
                    if (subtitleText != null) {
                        missingId = R.id.divider
                        val divider = view.findViewById<View>(R.id.divider)
                        if (divider != null) {
                            // A binding is returned only when all four views were found.
                            return ItemDescBinding(
                                view as ConstraintLayout, image, titleText, subtitleText, divider
                            )
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
