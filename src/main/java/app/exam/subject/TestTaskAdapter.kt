/*
 * Adapter for task rows from the ref_task_button layout. Each FormField shows a title, its
 * required text as a tip, and a button that opens the field's buttonUrl through SessionHelper. The
 * button's colours depend on the field's state.
 */
package app.exam.subject

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.model.form.FormField
import app.shell.SessionHelper
import app.ui.DebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import kotlin.jvm.internal.Ref

class TestTaskAdapter(list: List<FormField>?) : BaseQuickAdapter<FormField, BaseViewHolder>(R.layout.ref_task_button, list as MutableList<FormField>?) {

    override fun convert(holder: BaseViewHolder, item: FormField) {
        holder.setText(R.id.title_view, item.title)
            .setText(R.id.tip_view, item.required)

        holder.getView<MaterialButton>(R.id.button).apply {
            text = item.button

            val block: (MaterialButton) -> Unit = {
                SessionHelper.openUrl(item.buttonUrl)
            }
            // taps within 500 ms of the last one are ignored
            setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, block, this))

            val textColor = ContextCompat.getColor(context, R.color.app_color_en_main)
            val bgColor = ContextCompat.getColor(context, R.color.app_tab_selected)
            // State "1" swaps the two colours: app_tab_selected text on an app_color_en_main tint.
            // Any other state, null included, gets app_color_en_main text on app_tab_selected.
            val selected = item.state == "1"
            setTextColor(if (selected) bgColor else textColor)
            backgroundTintList = ColorStateList.valueOf(if (selected) textColor else bgColor)
        }
    }
}
