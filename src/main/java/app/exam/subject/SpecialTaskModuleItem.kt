/*
 * Binds a task module card whose content area gets a background rounded only at the bottom, an
 * optional reminder banner and a vertical list of task buttons. The section's items are split by
 * type: "test_task_remind" items drive the banner, and "test_task_item" items feed a new
 * TestTaskAdapter created on every bind.
 */
package app.exam.subject

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentBlock.ContentItem
import app.network.ViewBindingHolder
import app.ui.binding.CardRecyclerBinding2
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class SpecialTaskModuleItem(surLy: SurLy) : SurLy.SurProvider<CardRecyclerBinding2>(surLy, 405 /* special_task_module */, SpecialTaskModuleInflater) {
    companion object {
        private val SpecialTaskModuleInflater: (LayoutInflater, ViewGroup) -> CardRecyclerBinding2 = { inflater, parent ->
            CardRecyclerBinding2.inflate(inflater, parent, false)
        }
    }

    override fun convertBinding(helper: ViewBindingHolder<CardRecyclerBinding2>, item: SurLy.SurItem) {
        val section = item.bean as? ContentItem ?: ContentItem(item.bean.json)
        val binding = helper.binding
        val layout = binding.contentLayout

        // The radius below uses the system display density, not this view's context: at a density
        // of 3.0 it is 10 * 3.0 + 0.5 = 30.5, truncated to 30 px. The cornerRadii pairs run
        // top-left, top-right, bottom-right, bottom-left.
        val bg = GradientDrawable().apply { shape = GradientDrawable.RECTANGLE }
        // 10dp, rounded to whole pixels
        val radius = (10f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
        // only the bottom corners are rounded
        bg.cornerRadii = floatArrayOf(
            0f, 0f,
            0f, 0f,
            radius, radius,
            radius, radius
        )
        bg.setColor(ContextCompat.getColor(context, R.color.app_color_exam_img))
        layout.background = bg
        // Hidden first, so a bind with no reminder item ends with the banner hidden. With several
        // reminder items, the last one's title stays.
        binding.cardView.isVisible = false
        section.items?.filter { it.type == "test_task_remind" }?.forEach {
            binding.cardView.isVisible = true
            binding.titleView.text = it.title
        }

        val recyclerView = binding.recyclerView
        // A null items list passes null to the adapter.
        val adapter = TestTaskAdapter(section.items?.filter { it.type == "test_task_item" })
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }
}
