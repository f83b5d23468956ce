/*
 * Renders a detail section as a card, as view type 301. The card has a heading, an optional enroll
 * badge with asymmetric rounded corners, and a vertical list of the section's items.
 * SpecialContainerInflater builds a ListCardBinding once per holder. convertBinding then sets the
 * texts, rebuilds the badge background and gives the list a new ActionItemAdapter on every bind.
 * The badge is hidden but still given its text when enroll is null or empty.
 */
package app.home.items

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.content.DetailPage.DetailSection
import app.network.DisplayDensity
import app.network.ViewBindingHolder
import app.ui.binding.ListCardBinding
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

// 301 is the view type of SurLy.ItemType.special_container
class SpecialContainerProvider(surLy: SurLy) :
    SurLy.SurProvider<ViewBinding>(surLy, 301, SpecialContainerInflater) {
    override fun convertBinding(helper: ViewBindingHolder<ViewBinding>, item: SurLy.SurItem) {
        // A bean that is not already a DetailSection is rebuilt from its json.
        val bean = item.bean
            .let { it as? DetailSection ?: DetailSection(it.json) }
        (helper.binding as ListCardBinding).apply {
            subtitle.text = bean.title
            // The enroll badge shows only when enroll has text.
            title.visibility = if (bean.enroll.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Both radii are dp values rounded to whole pixels. At density 3.0, small is 2.25 +
            // 0.5 = 2.75, giving 2, and large is 30 + 0.5 = 30.5, giving 30.
            val small = (DisplayDensity.getDensity() * 0.75f + 0.5f).toInt().toFloat()
            val large = (DisplayDensity.getDensity() * 10.0f + 0.5f).toInt().toFloat()
            title.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ContextCompat.getColor(context, R.color.theme_dark))
                // The x/y pairs run top-left, top-right, bottom-right, bottom-left. The result is
                // top-left small, top-right square, bottom-right small and bottom-left large.
                cornerRadii = floatArrayOf(small, small, 0f, 0f, small, small, large, large)
            }
            title.text = bean.enroll
            // The card's list gets a new adapter over bean.items on every bind, so no item rows
            // carry over from a recycled card.
            val adapter = ActionItemAdapter(bean.items)
            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)
            // Unlike the nested lists elsewhere, this list keeps nested scrolling enabled.
            list.isNestedScrollingEnabled = true
            list.adapter = adapter
        }
    }

    object SpecialContainerInflater : ((LayoutInflater, ViewGroup) -> ViewBinding) {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            val view = inflater.inflate(R.layout.item_special_container, parent, false)
            // id of the view being looked up, reported if it is missing
            var missingId = R.id.recycler
            // The lookups run in the order recycler, textTag, textLeft. The first absent id is the
            // one named in the exception.
            val list = view.findViewById<RecyclerView>(R.id.recycler)
            if (list != null) {
                missingId = R.id.textTag
                val title = view.findViewById<AppCompatTextView>(R.id.textTag)
                if (title != null) {
                    missingId = R.id.textLeft
                    val subtitle = view.findViewById<AppCompatTextView>(R.id.textLeft)
                    if (subtitle != null) {
                        return ListCardBinding(view as CardView, list, title, subtitle)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
