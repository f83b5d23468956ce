/*
 * Binds the school statistics head card, a CardView holding one RecyclerView. HeadInflater
 * inflates stat_school_head and wraps it in StatSchoolHeadBinding. convertBinding then turns the
 * OrderItem's items into a SchoolTextAdapter and lays them out on a grid whose span count follows
 * the item count.
 */
package app.stat.school.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.network.ViewBindingHolder
import app.ui.binding.StatSchoolHeadBinding
import app.util.setupRecyclerView
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.meldano.xianshangkao.evvelio.ScrollDisabledGridLayoutManager
import app.content.OrderPage.OrderItem

/**
 * 院校统计：头部卡片
 */
class SchoolHeadDelegate(surLy: SurLy) :
    SurLy.SurProvider<StatSchoolHeadBinding>(surLy, 600, HeadInflater) {

    /**
     * A missing recycler id throws NullPointerException with the resource name, and a root other
     * than CardView fails the cast.
     */
    object HeadInflater :
        (LayoutInflater, ViewGroup) -> StatSchoolHeadBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): StatSchoolHeadBinding {
            val root = inflater.inflate(R.layout.stat_school_head, parent, false)
            val recycler = root.findViewById<RecyclerView>(R.id.recycler)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.recycler)
                )
            return StatSchoolHeadBinding(root as CardView, recycler)
        }
    }



    override fun convertBinding(helper: ViewBindingHolder<StatSchoolHeadBinding>, item: SurLy.SurItem) {
        // If the item holds another type, an OrderItem is rebuilt from its json.
        val bean = (item.bean as? OrderItem) ?: OrderItem(item.bean.json)
        val binding = helper.binding
        val recycler = binding.recycler
        // toMutableList hands the adapter a new list, so changes made through the adapter leave
        // bean.items untouched.
        val adapter = SchoolTextAdapter(bean.items?.toMutableList())
        val context = recycler.context
        recycler.setupRecyclerView(false, false, RecyclerView.VERTICAL, context)
        // This replaces the layout manager set just above. One span per item keeps every item in a
        // single row; null or empty items give 1 span.
        recycler.layoutManager = ScrollDisabledGridLayoutManager(
            false,
            false,
            spanCount = bean.items?.size?.takeIf { n -> n > 0 } ?: 1,
            orientation = RecyclerView.VERTICAL,
            context = context
        )
        // The adapter goes on last, after the final layout manager; for 4 items, spanCount is 4
        // and all four cells share one row.
        recycler.adapter = adapter
    }

}
