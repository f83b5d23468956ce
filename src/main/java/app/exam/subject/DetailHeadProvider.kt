/*
 * Binds a ContentItem into a card that shows its title and, below it, an inner RecyclerView. The
 * item's bean is reused if it is already a ContentItem and is otherwise rebuilt from its json.
 */
package app.exam.subject

import app.content.ContentBlock.ContentItem
import app.util.setupRecyclerView
import app.network.ViewBindingHolder
import app.ui.binding.CardRecyclerTextBinding
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class DetailHeadProvider(surLy: SurLy) : SurLy.SurProvider<CardRecyclerTextBinding>(surLy, 403, { inflater, parent -> CardRecyclerTextBinding.inflate(inflater, parent, false) }) {
    override fun convertBinding(helper: ViewBindingHolder<CardRecyclerTextBinding>, item: SurLy.SurItem) {
        val content = item.bean.let { it as? ContentItem ?: ContentItem(it.json) }
        val binding = helper.binding

        binding.text.text = content.title

        val recycler = binding.rv
        // Only "test_item_field" children reach the adapter. A null items list stays null, so the
        // inner list starts with no rows.
        val items = content.items?.filter { it.style == "test_item_field" }

        val adapter = ImageListAdapter(items)
        recycler.setupRecyclerView()
        recycler.setupRecyclerView()

        recycler.adapter = adapter
    }
}
