/*
 * Binds a ContentBlock.ContentItem as a list of selectable options. The root of recycler_view
 * serves as both root and list of a RecyclerPairBinding. convertBinding styles that list and fills
 * it through a TestOptionAdapter built from the item's FormField entries.
 */
package app.home.items

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentBlock
import app.network.ViewBindingHolder
import app.ui.binding.RecyclerPairBinding
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import java.util.Objects

class TestItemPay(surLy: SurLy) : SurLy.SurProvider<RecyclerPairBinding>(
    surLy,
    315,
    { inflater, parent ->
        val view = inflater.inflate(R.layout.recycler_view, parent, false)
        Objects.requireNonNull(view, "rootView")
        /**
         * The cast throws unless the layout's root is a RecyclerView.
         */
        val rootView = view as RecyclerView
        RecyclerPairBinding(rootView, rootView)
    }
) {
    override fun convertBinding(helper: ViewBindingHolder<RecyclerPairBinding>, item: SurLy.SurItem) {
        var contentItem = item.bean
        if (contentItem !is ContentBlock.ContentItem) {
            contentItem = ContentBlock.ContentItem(contentItem.json)
        }

        val binding = helper.binding
        binding.list.apply {
            val radiusBottom = (10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
            background = GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                // Only the bottom-right and bottom-left corners are rounded, by 10dp in whole
                // pixels, for example 30 px at density 3.
                cornerRadii = floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    radiusBottom, radiusBottom,
                    radiusBottom, radiusBottom
                )
                setColor(ContextCompat.getColor(this@TestItemPay.context, R.color.white))
            }
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            // The adapter also receives contentItem and binding, so its click handler can change
            // the FormField objects and refresh this list. The copied list holds those same
            // objects.
            adapter = TestOptionAdapter(contentItem, binding, contentItem.items.orEmpty().toMutableList())
        }
    }

}
