/*
 * Binds a section's title row. secondText shows the title and firstText shows the subtitle. The
 * body gets a background rounded only at the top corners, which pairs with the bottom-rounded
 * backgrounds of the user-info and user-profile rows.
 */
package app.ui.listener.popup

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.network.ViewBindingHolder
import app.network.DisplayDensity
import app.page.model.FormSection
import app.ui.binding.DualTextItemBinding
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

// 标题
class UserTitleDelegate(surLy: SurLy) : SurLy.SurProvider<DualTextItemBinding>(surLy, SurLy.ItemType.user_title.value, UserTitleInflater) {

    override fun convertBinding(helper: ViewBindingHolder<DualTextItemBinding>, item: SurLy.SurItem) {
        val section = item.bean as? FormSection ?: FormSection(item.bean.json)
        with(helper.binding) {
            // The title goes to secondText and the subtitle goes to firstText.
            secondText.text = section.title
            firstText.text = section.subtitle

            // 顶部圆角背景
            body.background = GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setColor(ContextCompat.getColor(context, R.color.c7f1D1E22))
                // Converts 10 dp to whole pixels; for example, density 2.0 gives 20.5, which
                // becomes 20.
                val radius = (DisplayDensity.getDensity() * 10f + 0.5f).toInt().toFloat()
                // The first four values round the top-left and top-right corners. The bottom
                // corners stay square.
                setCornerRadii(floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
            }
        }
    }

    object UserTitleInflater : (LayoutInflater, ViewGroup) -> DualTextItemBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): DualTextItemBinding {
            // The binding is not attached to the parent here; the list adds the row.
            return DualTextItemBinding.inflate(inflater, parent, false)
        }
    }
}
