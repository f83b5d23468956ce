/*
 * Renders SurLy items of type 302 as an image-and-texts row for a detail section. The row shows
 * the section's icon loaded with Glide, its time and title texts, and runs SpecialListClickAction
 * on tap. The bean is used directly when it is already a DetailSection; otherwise a section is
 * rebuilt from its json. RecruitItemInflater supplies the view binding.
 */
package app.home.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.content.DetailPage
import app.network.ViewBindingHolder
import app.ui.DebouncedClickListener
import app.ui.binding.RelativeImageTextsBinding
import com.bumptech.glide.Glide
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import kotlin.jvm.internal.Ref

class RecruitItemDelegate(surLy: SurLy) :
    SurLy.SurProvider<RelativeImageTextsBinding>(surLy, 302, RecruitItemInflater) {
    override fun convertBinding(helper: ViewBindingHolder<RelativeImageTextsBinding>, item: SurLy.SurItem) {
        val recruitItem = item.bean as? DetailPage.DetailSection ?: DetailPage.DetailSection(item.bean.json)
        // setGone with true hides the divider, so only the row at adapter position 0 shows it.
        helper.setGone(R.id.divider, helper.adapterPosition != 0)
        helper.binding.apply {
            Glide.with(this@RecruitItemDelegate.context).load(recruitItem.icon)
                .placeholder(R.drawable._default_place).error(R.drawable._default_place).into(image)
            subtitleText.text  = recruitItem.title
            // The view named titleText shows the time, and the view named subtitleText shows the
            // title.
            titleText.text = recruitItem.time
            val block = SpecialListClickAction(recruitItem)
            if (container != null) {
                // A fresh LongRef per bind keeps each row's last-click time separate.
                val lastClickTime = Ref.LongRef()
                container.setOnClickListener(DebouncedClickListener(lastClickTime, 500L, block, container))
            }
        }
    }

    object RecruitItemInflater: (LayoutInflater, ViewGroup) -> RelativeImageTextsBinding {
        override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RelativeImageTextsBinding {
            return RelativeImageTextsBinding.inflate(layoutInflater, viewGroup, false)
        }
    }
}
