/*
 * Shows FormField rows inside a nested section. Each row gets a tag with a rounded colored
 * background, a title, a separator line, and its own inner list of text lines. rowCount and color
 * come from the caller: rowCount decides which row loses its separator, and color fills every tag.
 */
package app.home.items

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.form.FormField
import app.network.DisplayDensity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R

class NestedItemAdapter(
    private val rowCount: Int,
    private val color: Int,
    data: MutableList<FormField>?
) : BaseQuickAdapter<FormField, BaseViewHolder>(R.layout.form_nested, data) {
    override fun convert(helper: BaseViewHolder, item: FormField) {
        item.apply {
            helper.setText(R.id.textTag, subtitle)
                .setText(R.id.textLeft, title)
                .setGone(R.id.line, helper.adapterPosition == rowCount - 1)
            // A new drawable is made per bind, so tags never share background state.
            val background = GradientDrawable()
            background.shape = GradientDrawable.RECTANGLE
            // This is 3 dp rounded to whole pixels. At density 2.75, 8.25 + 0.5 = 8.75, which
            // truncates to 8 px.
            background.cornerRadius = (DisplayDensity.getDensity() * 3.0f + 0.5f).toInt().toFloat()
            background.setColor(this@NestedItemAdapter.color)
            helper.getView<View>(R.id.textTag).background = background
            val recycler = helper.getView<RecyclerView>(R.id.recycler)
            // The inner list is rebuilt from a copy of item.items on every bind, and it is empty
            // when items is null.
            val adapter = TextLineAdapter(items?.toMutableList())
            recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
            // Nested scrolling is off, so this inner list does not take part in its parent's
            // nested scrolling.
            recycler.isNestedScrollingEnabled = false
            recycler.adapter = adapter
        }
    }
}
