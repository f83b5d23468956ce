/*
 * Binds the school statistics subject card: a title, a list of subjects and one action button.
 * SubjectInflater inflates stat_school_subject and collects the button, recycler and title views.
 * convertBinding splits the OrderItem's items by type. test_item_field entries feed a
 * SubjectAdapter, and stat_school_subject_button entries set the button's tint, label and click
 * action as well as the card title.
 */
package app.stat.school.ui

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.content.OrderPage.OrderItem
import app.ui.DebouncedClickListener
import app.network.ViewBindingHolder
import app.ui.binding.CardButtonRecyclerTextBinding
import app.util.setupRecyclerView
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import kotlin.jvm.internal.Ref

/**
 * 院校统计：科目卡片
 */
class SubjectDelegate(surLy: SurLy) : SurLy.SurProvider<CardButtonRecyclerTextBinding>(
    surLy,
    603, SubjectInflater
) {

    /**
     * The title view is found by R.id.title but stored as the binding's text. Each missing id
     * throws NullPointerException, and the root must be a CardView.
     */
    object SubjectInflater : (LayoutInflater, ViewGroup) -> CardButtonRecyclerTextBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CardButtonRecyclerTextBinding {
            val root = inflater.inflate(R.layout.stat_school_subject, parent, false)
            val button = root.findViewById<MaterialButton>(R.id.button)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.button)
                )
            val recycler = root.findViewById<RecyclerView>(R.id.recycler)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.recycler)
                )
            val text = root.findViewById<AppCompatTextView>(R.id.title)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(R.id.title)
                )
            return CardButtonRecyclerTextBinding(root as CardView, button, recycler, text)
        }
    }


    /**
     * A non-OrderItem bean is rebuilt from its json.
     */
    override fun convertBinding(helper: ViewBindingHolder<CardButtonRecyclerTextBinding>, item: SurLy.SurItem) {
        val bean = (item.bean as? OrderItem) ?: OrderItem(item.bean.json)
        val binding = helper.binding
        val recycler = binding.recycler
        // With null items the adapter gets null; otherwise filter builds a new list holding only
        // the test_item_field entries.
        val adapter = SubjectAdapter(bean.items?.filter { it.type == "test_item_field" })
        recycler.setupRecyclerView(true, false, RecyclerView.VERTICAL, recycler.context)
        recycler.adapter = adapter
        // Null items end the bind here, after the adapter is already set. With no button entries
        // the loop never runs, and the button and title keep what they showed before.
        val subjectButton = bean.items
            ?.filter { it.type == "stat_school_subject_button" }
            ?: return
        // Every pass writes to the same button and title, so the last matching entry decides what
        // is shown; with two entries, the second one's tint, text, listener and title remain.
        for (buttonItem in subjectButton) {
            val button: MaterialButton = binding.button
            val context: Context = this.context
            button.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    when (buttonItem.state) {
                        "1" -> R.color.red
                        "2" -> R.color.orange
                        else -> R.color.gray_200
                    }

                )
            )
            binding.button.text = buttonItem.button
            binding.button.setOnClickListener(
                DebouncedClickListener(
                    Ref.LongRef(),
                    500L,
                    SubjectButtonBlock(buttonItem),
                    binding.button
                )
            )
            binding.text.text = buttonItem.title
        }
    }


}
