/*
 * Renders SurLy items of type 308 as a card with a title and a nested vertical list of the
 * section's entries, which SpecialItemAdapter draws. The bean is reused when it is already a
 * DetailSection; otherwise it is rebuilt from json. SpecialTitleInflater supplies the binding.
 */
package app.home.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.DetailPage
import app.network.ViewBindingHolder
import app.ui.binding.ListTextCardBinding
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class SpecialTitleDelegate(surLy: SurLy) :
    SurLy.SurProvider<ListTextCardBinding>(surLy, 308, SpecialTitleInflater) {
    override fun convertBinding(helper: ViewBindingHolder<ListTextCardBinding>, item: SurLy.SurItem) {
        val section = item.bean as? DetailPage.DetailSection ?: DetailPage.DetailSection(item.bean.json)
        helper.binding.apply {
            title.text  = section.title
            list.apply {
                // A new adapter and layout manager are built on every bind, so a recycled card
                // always shows the current section's items.
                val adapter = SpecialItemAdapter(section.items)
                val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                layoutManager = manager
                // Nested scrolling stays enabled here, unlike the inner list in TestItemDelegate.
                isNestedScrollingEnabled = true
                setAdapter(adapter)
            }
        }
    }

    object SpecialTitleInflater: (LayoutInflater, ViewGroup) -> ListTextCardBinding {
        override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): ListTextCardBinding {
            return ListTextCardBinding.inflate(layoutInflater, viewGroup, false)
        }
    }
}
