/*
 * Binds list rows of item type 310, each showing an icon and a phone entry that places a call when
 * tapped. The inflater builds the row binding, and convertBinding fills it from a DetailSection. A
 * tap first passes a 500 ms debounce and then goes to PhoneClickAction, which requests the
 * permission and hands the result to PhoneCallPermissionCallback.
 */
package app.home.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.content.DetailPage
import app.network.ViewBindingHolder
import app.ui.binding.ItemDescPhoneBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

// Item type 310 (SurLy desc_item_phone)
class PhoneItemBinder(surLy: SurLy) : SurLy.SurProvider<ItemDescPhoneBinding>(surLy, 310, PhoneItemInflater){

    object PhoneItemInflater : Function2<LayoutInflater, ViewGroup, ItemDescPhoneBinding> {

        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemDescPhoneBinding {
            val view = inflater.inflate(R.layout.item_desc_phone, parent, false)
            // missingId records the lookup in progress, so the exception below names the first
            // view absent from the layout; the binding is returned only when all four views are
            // found.
            var missingId = R.id.iv_icon
            val image = view.findViewById<AppCompatImageView>(R.id.iv_icon)
            if (image != null) {
                missingId = R.id.tv_phone
                val titleText = view.findViewById<AppCompatTextView>(R.id.tv_phone)
                if (titleText != null) {
                    missingId = R.id.tv_subtitle
                    val subtitleText = view.findViewById<AppCompatTextView>(R.id.tv_subtitle)
                    if (subtitleText != null) {
                        missingId = R.id.v_line
                        val line = view.findViewById<View>(R.id.v_line)
                        if (line != null) {
                            return ItemDescPhoneBinding(view as ConstraintLayout, image, titleText, subtitleText, line)
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    override fun convertBinding(helper: ViewBindingHolder<ItemDescPhoneBinding>, item: SurLy.SurItem) {
        // Uses the bean directly when it is already a DetailSection, otherwise rebuilds one from
        // its JSON.
        val detailSection = item.bean as? DetailPage.DetailSection ?: DetailPage.DetailSection(item.bean.json)

        // Hide the divider line on every row except the first
        helper.setGone(R.id.v_line, helper.adapterPosition != 0)

        with(helper.binding){
            Glide.with(context).load(detailSection.icon).into(image)
            subtitleText.text = detailSection.title
            // tv_phone shows the section's subtitle, which is the same value
            // PhoneCallPermissionCallback dials.
            titleText.text = detailSection.subtitle
            val clickView: View? = titleText
            val clickAction = PhoneClickAction(this@PhoneItemBinder, detailSection)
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
}
