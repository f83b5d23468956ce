/*
 * Binds list rows of item type 307, each with an icon, a tappable frame holding the title text,
 * and a subtitle over a panel with rounded bottom corners. The inflater checks each required view.
 * convertBinding fills the row from a ContentItem and sends a debounced tap on the first frame to
 * WheelPickerClick, along with the item, this binder and the binding.
 */
package app.home.items

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.content.ContentBlock.ContentItem
import app.network.ViewBindingHolder
import app.ui.binding.FrameImageTextsBinding
import app.util.dpToPx
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

// Item type 307 (SurLy special_detail_province)
class ProvinceItemBinder(surLy: SurLy) : SurLy.SurProvider<FrameImageTextsBinding>(surLy, 307, ProvinceItemInflater){

    object ProvinceItemInflater : Function2<LayoutInflater, ViewGroup, FrameImageTextsBinding> {

        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): FrameImageTextsBinding {
            val view = inflater.inflate(R.layout.item_special_detail_province, parent, false)
            // Each lookup sets missingId first, so a null result leaves the exception naming that
            // view.
            var missingId = R.id.iv_icon
            val image = view.findViewById<AppCompatImageView>(R.id.iv_icon)
            if (image != null) {
                missingId = R.id.ly_province
                val firstFrame = view.findViewById<FrameLayout>(R.id.ly_province)
                if (firstFrame != null) {
                    // The root must be a FrameLayout, and it is passed twice to the binding
                    // constructor.
                    val root = view as FrameLayout
                    missingId = R.id.tv_province
                    val firstText = view.findViewById<AppCompatTextView>(R.id.tv_province)
                    if (firstText != null) {
                        missingId = R.id.tv_first
                        val secondText = view.findViewById<AppCompatTextView>(R.id.tv_first)
                        if (secondText != null) {
                            return FrameImageTextsBinding(root, image, firstFrame, root, firstText, secondText)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    override fun convertBinding(helper: ViewBindingHolder<FrameImageTextsBinding>, item: SurLy.SurItem) {
        // Falls back to parsing the bean's JSON when the bean is not already a ContentItem.
        val contentItem = item.bean as? ContentItem ?: ContentItem(item.bean.json)

        with(helper.binding){
            // A new drawable is built on every bind rather than shared between rows.
            secondFrame.background = getSecondFrameDrawableBackground()
            Glide.with(context).load(contentItem.icon).into(image)
            firstText.text = contentItem.title
            secondText.text = contentItem.subtitle
            val clickView: View? = firstFrame
            val clickAction = WheelPickerClick(contentItem, this@ProvinceItemBinder, this)
            if (clickView != null) {
                // Ignore repeated taps within 500 ms
                var lastClickTime = 0L
                clickView.setOnClickListener {
                    val now = System.currentTimeMillis()
                    if (now - lastClickTime > 500L) {
                        lastClickTime = now
                        clickAction(clickView)
                    }
                }
            }
        }
    }

    private fun getSecondFrameDrawableBackground() : GradientDrawable{
        return GradientDrawable().apply {
            // GradientDrawable reads cornerRadii as x/y pairs for top-left, top-right,
            // bottom-right and bottom-left, so only the bottom corners are rounded. The dpToPx
            // result is truncated to whole pixels before use.
            cornerRadii = 10f.dpToPx(0.5f).toInt().toFloat().let { radius ->
                floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
            }
            setColor(ContextCompat.getColor(context, R.color.province_panel_bg))
        }
    }
}
