/*
 * Binds a GroupPage.GroupSection as a title above a vertical list of its links. The inflate lambda
 * builds a RelativeRecyclerTextBinding from item_special_list_title. convertBinding sets the title
 * and gives the nested RecyclerView a CourseItemAdapter.
 */
package app.home.items

import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.GroupPage
import app.network.ViewBindingHolder
import app.ui.binding.RelativeRecyclerTextBinding
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class SpecialListTitleItem(surLy: SurLy) : SurLy.SurProvider<RelativeRecyclerTextBinding>(
    surLy,
    314,
    inflate@{ inflater, parent ->
        val view = inflater.inflate(R.layout.item_special_list_title, parent, false)
        /**
         * id follows each lookup, so the exception names the missing view. The root must be a
         * RelativeLayout.
         */
        var id = R.id.rv
        val recycler = view.findViewById<RecyclerView>(id)
        if (recycler != null) {
            id = R.id.title
            val text = view.findViewById<AppCompatTextView>(id)
            if (text != null) {
                return@inflate RelativeRecyclerTextBinding(view as RelativeLayout, recycler, text)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
) {
    override fun convertBinding(helper: ViewBindingHolder<RelativeRecyclerTextBinding>, item: SurLy.SurItem) {
        var section = item.bean
        if (section !is GroupPage.GroupSection) {
            section = GroupPage.GroupSection(section.json)
        }
        helper.binding.text.text = section.title
        val binding = helper.binding
        binding.text.text = section.title
        val recycler = binding.recycler
        // A new layout manager and adapter are installed on every bind, so a recycled row drops
        // the previous section's list.
        recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
        recycler.isNestedScrollingEnabled = true
        // A null items list gives an empty adapter. toMutableList hands the adapter its own list
        // holding the same GroupLink objects.
        recycler.adapter = CourseItemAdapter(section.items.orEmpty().toMutableList())
    }
}
