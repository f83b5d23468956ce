/*
 * Renders SurLy items of type 305 as a nested vertical list of a content item's form fields.
 * PhoneListAdapter draws the fields, so those marked callable can be dialed. The list carries a
 * fill-colored background rounded at the bottom. Non-ContentItem beans are rebuilt from json.
 */
package app.home.items

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentBlock
import app.network.ViewBindingHolder
import app.network.DisplayDensity
import app.ui.binding.RecyclerPairBinding2
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class TestItemDelegate(surLy: SurLy) :
    SurLy.SurProvider<RecyclerPairBinding2>(surLy, 305, TestItemInflater) {
    override fun convertBinding(helper: ViewBindingHolder<RecyclerPairBinding2>, item: SurLy.SurItem) {
        val contentItem = item.bean as? ContentBlock.ContentItem ?: ContentBlock.ContentItem(item.bean.json)
        helper.binding.apply {
            recycler.apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // 10dp rounded to whole pixels, bottom corners only
                    val radius = (DisplayDensity.getDensity() * 10f + 0.5f).toInt().toFloat()
                    // The pairs go top-left, top-right, bottom-right, bottom-left: at density 2.75
                    // the radius is 27.5+0.5=28.0, so 28 px on the bottom corners.
                    cornerRadii = floatArrayOf(0F, 0F, 0F, 0F, radius, radius, radius, radius)
                    setColor(androidx.core.content.ContextCompat.getColor(this@TestItemDelegate.context, R.color.fillColor))
                }
                // A fresh adapter per bind keeps a recycled list in step with this item's fields.
                val adapter = PhoneListAdapter(contentItem.items)
                val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                layoutManager = manager
                // Nested scrolling is disabled for this inner list, unlike the list in
                // SpecialTitleDelegate.
                isNestedScrollingEnabled = false
                setAdapter(adapter)
            }
        }
    }
    object TestItemInflater: (LayoutInflater, ViewGroup) -> RecyclerPairBinding2 {
        override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RecyclerPairBinding2 {
            return RecyclerPairBinding2.inflate(layoutInflater, viewGroup, false)
        }
    }
}
