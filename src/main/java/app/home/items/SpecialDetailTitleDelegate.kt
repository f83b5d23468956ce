/*
 * Renders SurLy items of type 303 as a header for a content item. It has a fill-colored box
 * rounded on top that holds the title, a colored state badge, and a tips row shown only when the
 * item is not fit. The bean is reused when it is already a ContentItem; otherwise it is rebuilt
 * from json.
 */
package app.home.items

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.content.ContentBlock
import app.network.ViewBindingHolder
import app.network.DisplayDensity
import app.ui.binding.ConstraintTextsFrameBinding
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class SpecialDetailTitleDelegate(surLy: SurLy) :
    SurLy.SurProvider<ConstraintTextsFrameBinding>(surLy, 303, SpecialDetailTitleInflater) {
    override fun convertBinding(helper: ViewBindingHolder<ConstraintTextsFrameBinding>, item: SurLy.SurItem) {
        val contentItem = item.bean as? ContentBlock.ContentItem ?: ContentBlock.ContentItem(item.bean.json)
        // setGone hides the tips container when fit is true, so the tips appear only for items
        // that are not fit.
        helper.setGone(R.id.tips_container, contentItem.fit)
        helper.binding.apply {
            val radius = (DisplayDensity.getDensity() * 10f + 0.5f).toInt().toFloat()
            // A null fitTips falls back to a built-in message.
            thirdText.text = contentItem.fitTips ?: "该专业不在你的高考省份招生"
            container.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // The pairs run top-left, top-right, bottom-right, bottom-left, so only the top
                // corners use the radius.
                cornerRadii = floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F)
                setColor(androidx.core.content.ContextCompat.getColor(this@SpecialDetailTitleDelegate.context, R.color.fillColor))
            }
            secondText.text  = contentItem.title
            firstText.apply {
                firstText.text = contentItem.state
                // Converts 0.75dp to whole pixels: at density 2, 2*0.75+0.5=2.0 gives 2.
                val corner = (DisplayDensity.getDensity() * 0.75F + 0.5F).toInt().toFloat()
                firstText.background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // The badge gets small corners at top-left and bottom-right and the full
                    // radius at top-right and bottom-left.
                    cornerRadii = floatArrayOf(corner, corner, radius, radius, corner, corner, radius, radius)
                    // A null or empty stateColor falls back to a fixed default. A value that
                    // parseColor cannot read throws IllegalArgumentException.
                    setColor(Color.parseColor(contentItem.stateColor?.takeIf { it.isNotEmpty() } ?: "#FF9812"))
                }
                // The badge is hidden when state is null or empty.
                visibility = if (contentItem.state == null || contentItem.state == "") View.GONE else View.VISIBLE
            }

        }
    }

    object SpecialDetailTitleInflater: (LayoutInflater, ViewGroup) -> ConstraintTextsFrameBinding {
        override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): ConstraintTextsFrameBinding {
            return ConstraintTextsFrameBinding.inflate(layoutInflater, viewGroup, false)
        }
    }
}
