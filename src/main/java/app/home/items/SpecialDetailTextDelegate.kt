/*
 * Renders SurLy items of type 304 as a single text block that shows a content item's title. The
 * block sits on a fill-colored background rounded only at the bottom. A bean that is not already a
 * ContentItem is rebuilt from its json.
 */
package app.home.items

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import app.content.ContentBlock
import app.network.ViewBindingHolder
import app.network.DisplayDensity
import app.ui.binding.TextPairBinding
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class SpecialDetailTextDelegate(surLy: SurLy) :
    SurLy.SurProvider<TextPairBinding>(surLy, 304, SpecialDetailTextInflater) {
    override fun convertBinding(helper: ViewBindingHolder<TextPairBinding>, item: SurLy.SurItem) {
        val contentItem = item.bean as? ContentBlock.ContentItem ?: ContentBlock.ContentItem(item.bean.json)
        helper.binding.apply {
            // Converts 10dp to pixels, rounded to the nearest whole pixel: at density 3,
            // 3*10+0.5=30.5 truncates to 30.
            val radius = (DisplayDensity.getDensity() * 10f + 0.5f).toInt().toFloat()
            text.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the two bottom corners are rounded.
                cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, radius, radius, radius, radius)
                setColor(androidx.core.content.ContextCompat.getColor(this@SpecialDetailTextDelegate.context, R.color.fillColor))
            }
            text.text  = contentItem.title
        }
    }

    object SpecialDetailTextInflater: (LayoutInflater, ViewGroup) -> TextPairBinding {
        override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): TextPairBinding {
            return TextPairBinding.inflate(layoutInflater, viewGroup, false)
        }
    }
}
