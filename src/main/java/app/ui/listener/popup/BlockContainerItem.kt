/*
 * Surface provider for block_container rows. convertBinding turns the row's bean into a category
 * group and titles the card from the raw json. It then fills the card's list with a fresh
 * FieldAdapter that holds only the field entries.
 */
package app.ui.listener.popup

import android.view.View
import app.model.form.CategoryItem
import app.network.ViewBindingHolder
import app.page.model.CategoryPage
import app.ui.binding.CardRecyclerBinding2
import app.ui.binding.ItemFormFieldBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.evvelio.setLinearLayoutManager
import com.meldano.xianshangkao.ui.cus.sur.SurLy

/**
 * 信息块 (Item 209): a titled card listing the group's block_item_field entries as label/value
 * rows; every label takes the entry's weight as its width.
 */
class BlockContainerItem(surLy: SurLy) : SurLy.SurProvider<CardRecyclerBinding2>(
    surLy, SurLy.ItemType.block_container.value, { inflater, parent ->
        CardRecyclerBinding2.inflate(inflater, parent, false)
    }
) {
    override fun convertBinding(helper: ViewBindingHolder<CardRecyclerBinding2>, item: SurLy.SurItem) {
        // Reuses the bean if it already is a CategoryGroup; otherwise it parses one from the
        // bean's json.
        val group = item.bean as? CategoryPage.CategoryGroup ?: CategoryPage.CategoryGroup(item.bean.json)
        val binding = helper.binding
        binding.titleView.text = item.bean.json?.optString("title")
        binding.recyclerView.setLinearLayoutManager(true)
        // A new adapter is made on every bind; a null items list reaches it as null data.
        binding.recyclerView.adapter = FieldAdapter(group.items?.filter { it.format == "block_item_field" })
    }

    private class FieldAdapter(items: List<CategoryItem>?) :
        BaseQuickAdapter<CategoryItem, BaseViewHolder>(R.layout.item_form_field, items?.toMutableList()) {
        override fun convert(holder: BaseViewHolder, item: CategoryItem) {
            val row = ItemFormFieldBinding.bind(holder.itemView)
            // setWidth takes pixels, so a weight of 120 fixes the label at 120 px. A weight of
            // zero or less leaves the layout's own width.
            if (item.weight > 0) row.fieldTitle.width = item.weight.toInt()
            row.fieldTitle.text = item.title
            row.fieldValue.text = item.value
            row.imageView.visibility = View.GONE
        }
    }
}
