/*
 * Binds a settings card that holds a nested list. On each bind it builds a new SettingListAdapter
 * over the section's items and attaches it to the card's RecyclerView with a vertical
 * LinearLayoutManager. The adapter is given this provider so that its clicks can use the
 * provider's context.
 */
package app.ui.listener.surselect

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.feed.MessageFeed.MessageSection
import app.ui.binding.CardRecyclerBinding
import app.network.ViewBindingHolder
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class SettingListItem(surLy: SurLy) : SurLy.SurProvider<CardRecyclerBinding>(
    surLy,
    SurLy.ItemType.setting_list.value,
    SettingListBinder
) {
    override fun convertBinding(helper: ViewBindingHolder<CardRecyclerBinding>, item: SurLy.SurItem) {
        val bean = item.bean as? MessageSection ?: MessageSection(item.bean.json)
        helper.binding.rv.apply {
            // A null items list gives an empty adapter. toMutableList copies the list, so later
            // changes to the adapter's data do not touch bean.items.
            val settingListAdapter = SettingListAdapter(this@SettingListItem, bean.items?.toMutableList() ?: mutableListOf())
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = settingListAdapter
        }
    }

    companion object {
        val SettingListBinder: (LayoutInflater, ViewGroup) -> CardRecyclerBinding
            get() = { inflater, parent -> CardRecyclerBinding.inflate(inflater, parent, false) }
    }
}
