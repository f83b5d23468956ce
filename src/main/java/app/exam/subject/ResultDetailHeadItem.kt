/*
 * Binds a header card for a result detail list. The row's bean is taken as an ActionSection, or
 * one is built from its json, and its title and icon fill the card. A state of "0" marks the card
 * and its text as selected. Colour state lists built during the same bind give that selected look
 * its own background and title colours.
 */
package app.exam.subject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.feed.model.ActionPage.ActionSection
import app.network.ViewBindingHolder
import app.network.StateColorListBuilder
import app.ui.binding.CardImageCardTextBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class ResultDetailHeadItem(surLy: SurLy) : SurLy.SurProvider<CardImageCardTextBinding>(surLy, 411 /* result_detail_head */, ResultDetailHeadInflater) {
    companion object {
        private val ResultDetailHeadInflater: (LayoutInflater, ViewGroup) -> CardImageCardTextBinding = { inflater, parent ->
            CardImageCardTextBinding.inflate(inflater, parent, false)
        }
    }

    override fun convertBinding(helper: ViewBindingHolder<CardImageCardTextBinding>, item: SurLy.SurItem) {
        // Reuses the bean when it is already an ActionSection; any other bean is reparsed from its
        // json.
        val section = item.bean as? ActionSection ?: ActionSection(item.bean.json)
        val binding = helper.binding

        // The colour lists are rebuilt on every bind; the selected state takes its own colour.
        binding.card.backgroundTintList = StateColorListBuilder(
            ContextCompat.getColor(context, R.color.app_card_bg)
        ) {
            setSelected(ContextCompat.getColor(context, R.color.result_card_selected))
        }.toColorStateList()

        binding.text.setTextColor(
            StateColorListBuilder(
                ContextCompat.getColor(context, R.color.app_color_en_main)
            ) {
                setSelected(ContextCompat.getColor(context, R.color.result_title_selected))
            }.toColorStateList()
        )

        binding.text.text = section.title
        Glide.with(context).load(section.icon).into(binding.image)
        // Only the exact string "0" selects; null or any other state shows the default colours.
        val isActive = section.state == "0"
        binding.card.isSelected = isActive
        binding.text.isSelected = isActive
    }
}
