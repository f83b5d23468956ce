/*
 * Lists the task's check items, each row showing its title and a checked or unchecked icon.
 * Tapping an enabled row flips the item's active flag and redraws that row. It then enables the
 * agree button only when every item in sheet.content is active, and a null content list enables
 * it.
 */
package app.exam.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.TabPage
import app.ui.DebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.exam.AcExamBeforeTask
import kotlin.jvm.internal.Ref

class ExamBeforeAdapter(
    private val task: AcExamBeforeTask,
    private val sheet: TabPage,
    data: MutableList<TabPage.TabItem>?
) : BaseQuickAdapter<TabPage.TabItem, BaseViewHolder>(R.layout.item_exam_before_task, data) {

    override fun convert(holder: BaseViewHolder, item: TabPage.TabItem) {
        holder.setText(R.id.tv, item.title).setImageResource(
            R.id.iv, if (item.active) R.drawable.ic_task_check_selected else R.drawable.ic_task_check_normal
        )
        // A disabled row keeps its icon but does not react to taps, so its active flag stays as
        // loaded.
        holder.itemView.isEnabled = !item.disabled
        val itemView: View? = holder.itemView
        // The position is read from the holder at click time, so the redraw targets the row where
        // the holder sits now, not where it was bound.
        val block: (View) -> Unit = { _ ->
            item.active = !item.active
            task.findViewById<RecyclerView?>(R.id.rv)?.adapter?.notifyItemChanged(holder.adapterPosition)
            // 所有条目都已勾选时才可点击同意按钮
            task.findViewById<MaterialButton?>(R.id.btn_agree)?.isEnabled = sheet.content?.all { it.active } ?: true
        }
        if (itemView != null) {
            // Each bind creates its own LongRef, so the 500 ms debounce timing is tracked per
            // bound row and starts fresh when the row is rebound.
            val lastClickTime = Ref.LongRef()
            itemView.setOnClickListener(DebouncedClickListener(lastClickTime, 500L, block, itemView))
        }
    }
}
