/*
 * Binds form fields into item_apply_info rows. Each row gets a title and a subtitle, and the
 * field's weight is passed to the title JustTextView's setMax. The subtitle is styled and wired as
 * a call link through CallClickBlock.
 */
package app.home.items

import android.widget.TextView
import app.model.form.FormField
import app.ui.DebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.JustTextView
import kotlin.jvm.internal.Ref

class PhoneListAdapter(items: List<FormField>?) :
    BaseQuickAdapter<FormField, BaseViewHolder>(R.layout.item_apply_info, items as MutableList<FormField>?){
    override fun convert(holder: BaseViewHolder, item: FormField) {
        holder.getView<JustTextView>(R.id.title).setMax(item.weight)
        holder.setText(R.id.title, item.title).setText(R.id.subtitle, item.subtitle)
        val textView = holder.getView<TextView>(R.id.subtitle)
        // Fields with call set get the action color so the subtitle reads as tappable; other
        // fields use the primary text color.
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(textView.context, if (item.call) R.color.actionColor else R.color.primaryTextColor))
        val block = CallClickBlock(item, textView)
        val lastClickTime = Ref.LongRef()
        // The listener is attached to every row, but CallClickBlock ignores taps on fields without
        // call.
        textView.setOnClickListener(DebouncedClickListener(lastClickTime, 500L, block, textView))
    }
}
