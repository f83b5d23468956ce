/*
 * Renders a detail section as a two-text row in the SurLy list. The provider registers view type
 * 313 together with DescContentInflater. The inflater builds a ConstraintTextPairBinding once per
 * view holder, and convertBinding fills its two texts on every bind. convertBinding casts the
 * holder's binding without a check, so it depends on this provider's own inflater having created
 * it.
 */
package app.home.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.content.DetailPage.DetailSection
import app.network.ViewBindingHolder
import app.ui.binding.ConstraintTextPairBinding
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

// 313 is the view type of SurLy.ItemType.desc_content
class DescContentProvider(surLy: SurLy) :
    SurLy.SurProvider<ViewBinding>(surLy, 313, DescContentInflater) {
    override fun convertBinding(helper: ViewBindingHolder<ViewBinding>, item: SurLy.SurItem) {
        // Accepts any bean. A DetailSection is used as is, and any other bean is rebuilt as a
        // DetailSection from its json.
        val bean = item.bean
            .let { it as? DetailSection ?: DetailSection(it.json) }
        (helper.binding as ConstraintTextPairBinding).apply {
            // The section title goes to secondText and the content goes to firstText.
            secondText.text = bean.title
            firstText.text = bean.content
        }
    }

    object DescContentInflater : ((LayoutInflater, ViewGroup) -> ViewBinding) {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            val view = inflater.inflate(R.layout.item_desc_content, parent, false)
            // id of the view being looked up, reported if it is missing
            var missingId = R.id.textRight
            val rightText = view.findViewById<AppCompatTextView>(R.id.textRight)
            // The lookups are nested, so the first missing view stops the chain and missingId
            // still names that view.
            if (rightText != null) {
                missingId = R.id.textLeft
                val leftText = view.findViewById<AppCompatTextView>(R.id.textLeft)
                if (leftText != null) {
                    return ConstraintTextPairBinding(view as ConstraintLayout, rightText, leftText)
                }
            }
            // The message gives the full resource name of the view that failed. Inflation throws
            // instead of returning a binding that is only partly filled.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
