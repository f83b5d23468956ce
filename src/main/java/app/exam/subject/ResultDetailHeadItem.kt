package app.exam.subject

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.feed.model.ActionSection
import app.network.BindingViewHolder
import app.network.StateColorListBuilder
import app.ui.binding.CardImageCardTextBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

class ResultDetailHeadItem(surLy: SurLy) : SurLy.ViewBindingHolder(surLy, 411 /* result_detail_head */, ResultDetailHeadInflater) {
    companion object {
        private val ResultDetailHeadInflater: (LayoutInflater, ViewGroup) -> CardImageCardTextBinding = { inflater, parent ->
            CardImageCardTextBinding.inflate(inflater, parent, false)
        }
    }

    override fun convertBinding(helper: BindingViewHolder, item: SurLy.SurItem) {
        // A bean that is already an ActionSection is used as is. Any other bean is parsed again
        // from its JSON.
        val section = if (item.bean is ActionSection) item.bean else ActionSection(item.bean.JSON())
        val binding = helper.binding as CardImageCardTextBinding

        // The colour lists are rebuilt on every bind. The lambda takes pressed_tab's default
        // colour when its flag is true and the secondary colour when it is false.
        binding.card.backgroundTintList = StateColorListBuilder(
            ContextCompat.getColor(context, R.color.app_card_bg)
        ) {
            // The !! throws if the pressed colour resource resolves to null.
            if (it) ContextCompat.getColorStateList(context, R.color.app_tab_pressed)!!.defaultColor
            else ContextCompat.getColor(context, R.color.app_color_second)
        }.toColorStateList()

        binding.text.setTextColor(
            StateColorListBuilder(
                ContextCompat.getColor(context, R.color.app_color_en_main)
            ) {
                if (it) ContextCompat.getColorStateList(context, R.color.app_tab_pressed)!!.defaultColor
                else ContextCompat.getColor(context, R.color.app_color_second)
            }.toColorStateList()
        )

        binding.text.text = section.title
        Glide.with(context).load(section.icon).into(binding.image)
        // Only state "0" counts as active. Card and text both take the same selected flag, so
        // their state colours switch together.
        val isActive = section.state == "0"
        binding.card.isSelected = isActive
        binding.text.isSelected = isActive
    }
}
