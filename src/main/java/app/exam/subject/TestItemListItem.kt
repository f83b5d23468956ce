/*
 * Binds a card with a vertical list and one action button from a FeedSection. Items styled
 * "test_item_field" become TestItemAdapter rows. Each "test_item_state" item colours and labels
 * the button by its state and sets it to open the item's url through SessionHelper. The adapter
 * and layout manager are made anew on every bind.
 */
package app.exam.subject

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.model.FeedPage.FeedSection
import app.network.ViewBindingHolder
import app.shell.SessionHelper
import app.ui.DebouncedClickListener
import app.ui.binding.CardButtonRecyclerBinding
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import kotlin.jvm.internal.Ref

class TestItemListItem(surLy: SurLy) : SurLy.SurProvider<CardButtonRecyclerBinding>(surLy, 402 /* index_test_item */, TestItemListInflater) {
    companion object {
        private val TestItemListInflater: (LayoutInflater, ViewGroup) -> CardButtonRecyclerBinding = { inflater, parent ->
            CardButtonRecyclerBinding.inflate(inflater, parent, false)
        }
    }

    override fun convertBinding(helper: ViewBindingHolder<CardButtonRecyclerBinding>, item: SurLy.SurItem) {
        val section = item.bean as? FeedSection ?: FeedSection(item.bean.json)
        val binding = helper.binding

        val recycler = binding.recycler
        val adapter = TestItemAdapter(section.items?.filter { it.style == "test_item_field" })
        recycler.layoutManager = LinearLayoutManager(recycler.context, RecyclerView.VERTICAL, false)
        recycler.adapter = adapter

        // Each state item overwrites the button's colours, text and listener, so with several such
        // items the last one decides what the button shows and opens.
        section.items?.filter { it.style == "test_item_state" }?.forEach { entry ->
            val bgColor = when (entry.state) {
                "1" -> ContextCompat.getColor(context, R.color.app_color_state_1)
                "2" -> ContextCompat.getColor(context, R.color.app_color_state_2)
                "3" -> ContextCompat.getColor(context, R.color.app_color_state_3)
                else -> ContextCompat.getColor(context, R.color.app_color_state_4)
            }

            // For the background, "1", "2" and "3" have their own colours, and anything else,
            // including "4" and null, gets the fourth. Text is app_color_main only for "4", so
            // state "2", for example, gets app_tab_selected text.
            val textColor = if (entry.state == "4") {
                ContextCompat.getColor(context, R.color.app_color_main)
            } else {
                ContextCompat.getColor(context, R.color.app_tab_selected)
            }

            binding.button.backgroundTintList = ColorStateList.valueOf(bgColor)
            binding.button.setTextColor(textColor)
            binding.button.text = entry.title

            // A new Ref.LongRef is passed with each listener rather than shared between binds.
            val block: (MaterialButton) -> Unit = {
                SessionHelper.openUrl(entry.url)
            }
            // taps within 500 ms of the last one are ignored
            binding.button.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, block, binding.button))
        }
    }
}
