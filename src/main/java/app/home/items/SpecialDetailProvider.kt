/*
 * Renders a content item as a panel, as view type 306. The panel is a list of nested form rows
 * with only its bottom corners rounded. SpecialDetailInflater requires just the recycler. On each
 * bind, convertBinding gives that recycler a new background and a new NestedItemAdapter over the
 * item's fields. The row count and the theme_deep color are passed to the adapter, which uses them
 * to hide the last separator and to color the tags.
 */
package app.home.items

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.content.ContentBlock.ContentItem
import app.network.DisplayDensity
import app.network.ViewBindingHolder
import app.ui.binding.FrameRecyclerBinding
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

// 306 is the view type of SurLy.ItemType.special_detail_subject
class SpecialDetailProvider(surLy: SurLy) :
    SurLy.SurProvider<ViewBinding>(surLy, 306, SpecialDetailInflater) {
    override fun convertBinding(helper: ViewBindingHolder<ViewBinding>, item: SurLy.SurItem) {
        val bean = item.bean.let {
            // Beans that are not ContentItem instances are rebuilt from their json.
            it as? ContentItem ?: ContentItem(it.json)
        }
        // This color fills every row tag that the nested adapter draws.
        val color = ContextCompat.getColor(context, R.color.theme_deep)
        (helper.binding as FrameRecyclerBinding).apply {
            // only the bottom corners are rounded
            val radius = (DisplayDensity.getDensity() * 10.0f + 0.5f).toInt().toFloat()
            recycler.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
                setColor(ContextCompat.getColor(context, R.color.panel_background))
            }
            // The size serves as NestedItemAdapter's rowCount, so the last row loses its line.
            // With 4 items, row 3 hides it. With a null list the count falls back to 1, but there
            // are no rows to hide.
            val itemSize = bean.item?.size ?: 1
            val adapter = NestedItemAdapter(
                itemSize, color, bean.item?.toMutableList()
            )
            recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
            recycler.isNestedScrollingEnabled = false
            recycler.adapter = adapter
            // setList replaces the adapter's data with bean.item after it was constructed with a
            // copy of the same list.
            adapter.setList(bean.item)
        }
    }

    object SpecialDetailInflater : ((LayoutInflater, ViewGroup) -> ViewBinding) {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
            val view = inflater.inflate(R.layout.item_special_detail, parent, false)
            val recycler = view.findViewById<RecyclerView>(R.id.recycler)
            // Only one view is required here, so no missingId tracking is needed.
            if (recycler == null) {
                val resourceName = view.resources.getResourceName(R.id.recycler)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            return FrameRecyclerBinding(view as FrameLayout, recycler)
        }
    }
}
