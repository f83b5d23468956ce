/*
 * Maps a child tap on the SurLy list back to its data row by adapter position, then to the first
 * button field of that row.
 */
package app.exam.subject

import android.view.View
import app.feed.model.SectionList.SectionGroup
import app.model.form.FormField
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meldano.xianshangkao.ui.cus.sur.SurLy

/**
 * A tap on a subject card's button on the exam sheet: hands that card's "subject_item_button" to
 * [onButtonClick].
 */
class SurChildClickListener(private val surLy: SurLy, private val onButtonClick: (FormField) -> Unit) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position outside the list, or a row whose bean isn't a SectionGroup, returns without
        // calling onButtonClick.
        val section = surLy.adapter.data.getOrNull(position)?.bean as? SectionGroup ?: return
        // Null items or no matching type also do nothing; only the first matching field is passed
        // on.
        section.items?.firstOrNull { it.type == "subject_item_button" }?.let(onButtonClick)
    }
}
