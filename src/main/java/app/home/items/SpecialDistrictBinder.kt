/*
 * Binds rows of item type 318, each a FrameLayout holding one district title over a panel with
 * rounded bottom corners. The inflater requires the tv_district text view and uses the root both
 * as the binding's root and as its frame. convertBinding sets the background and the text from a
 * ContentItem.
 */
package app.home.items

import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import app.content.ContentBlock.ContentItem
import app.network.ViewBindingHolder
import app.ui.binding.FrameTextBinding
import app.util.dpToPx
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

// Item type 318 (SurLy special_detail_districts)
class SpecialDistrictBinder(surLy: SurLy) : SurLy.SurProvider<FrameTextBinding>(surLy, 318, SpecialDistrictInflater){

    object SpecialDistrictInflater : Function2<LayoutInflater, ViewGroup, FrameTextBinding> {

        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FrameTextBinding {
            val view = inflater.inflate(R.layout.item_special_detail_districts, parent, false)
            // Throws ClassCastException when the layout root is not a FrameLayout, before any
            // child lookup.
            val frame = view as FrameLayout
            val text = view.findViewById<AppCompatTextView>(R.id.tv_district)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_district))
            return FrameTextBinding(view, frame, text)
        }
    }

    override fun convertBinding(helper: ViewBindingHolder<FrameTextBinding>, item: SurLy.SurItem) {
        val contentItem = item.bean as? ContentItem ?: ContentItem(item.bean.json)

        val binding = helper.binding

        // Rebuilt on each bind: the top two corner pairs of cornerRadii stay 0, and the bottom two
        // get the truncated dpToPx radius.
        binding.frame.background = GradientDrawable().apply {
            cornerRadii = 10f.dpToPx(0.5f).toInt().toFloat().let { radius ->
                floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
            }
            setColor(ContextCompat.getColor(context, R.color.province_panel_bg))
        }

        binding.text.text = contentItem.title
    }
}
