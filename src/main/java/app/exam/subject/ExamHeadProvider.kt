/*
 * Binds a FeedSection into a card that holds a RecyclerView of ExamHeadAdapter rows. The bean is
 * reused if it is already a FeedSection and is otherwise parsed from its json. Each bind creates a
 * fresh adapter, sets the grid before attaching it, and only then hands over the section's items.
 */
package app.exam.subject

import app.util.setupRecyclerView
import app.feed.model.FeedPage.FeedSection
import app.network.ViewBindingHolder
import app.ui.binding.CardRecyclerPairBinding
import app.ui.binding.ConstraintTextsBinding
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.meldano.xianshangkao.evvelio.setGridLayoutManager

class ExamHeadProvider(surLy: SurLy) : SurLy.SurProvider<CardRecyclerPairBinding>(surLy, 400, { inflater, parent -> CardRecyclerPairBinding.inflate(inflater, parent, false) }) {
    override fun convertBinding(helper: ViewBindingHolder<CardRecyclerPairBinding>, item: SurLy.SurItem) {

        val section = item.bean.let { it as? FeedSection ?: FeedSection(it.json) }

        val binding = helper.binding
        val recyclerView = binding.rv

        val headAdapter = ExamHeadAdapter { inflater, parent -> ConstraintTextsBinding.inflate(inflater, parent, false) }

        recyclerView.setupRecyclerView()
        // 有数据时每一项占一列
        section.items?.takeIf { it.isNotEmpty() }?.let { recyclerView.setGridLayoutManager(it.size) }

        recyclerView.adapter = headAdapter
        // When items is null or empty, the grid call above is skipped, so the recycler keeps
        // whatever setupRecyclerView configured, and the adapter gets an empty list.
        headAdapter.setList(section.items)
    }
}
