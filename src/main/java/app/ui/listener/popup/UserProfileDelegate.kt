/*
 * Binds a user-profile section whose row root is itself a SurLy. The nested SurLy takes the outer
 * SurLy's owner and a bottom-rounded background, and is then filled with the section's fields.
 * When its listener fires, it calls notifySurReady on the outer SurLy's adapter.
 */
package app.ui.listener.popup

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.network.ViewBindingHolder
import app.network.DisplayDensity
import app.page.model.FormSection
import app.ui.binding.SurfacePairBinding
import app.ui.home.DpSpacerView
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import java.util.Objects

// 列表
class UserProfileDelegate(surLy: SurLy) : SurLy.SurProvider<SurfacePairBinding>(surLy, SurLy.ItemType.user_profile.value, UserProfileInflater) {

    override fun convertBinding(helper: ViewBindingHolder<SurfacePairBinding>, item: SurLy.SurItem) {
        val section = item.bean as? FormSection ?: FormSection(item.bean.json)
        with(helper.binding) {
            // 底部背景
            content.background = GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setColor(ContextCompat.getColor(context, R.color.c7f1D1E22))
                // Converts 10 dp to whole pixels; for example, density 2.75 gives 2.75 × 10 + 0.5
                // = 28.0, which becomes 28.
                val radius = (DisplayDensity.getDensity() * 10f + 0.5f).toInt().toFloat()
                setCornerRadii(floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius))
            }
            // The owner is copied from the outer SurLy before setData is called.
            content.owner = surLy.owner

            content.setData(section.fields)
            // The adapter is read after setData, and the spacers are added to that adapter.
            val adapter = content.adapter
            adapter.setHeaderView(DpSpacerView(context))
            adapter.setFooterView(DpSpacerView(context))

            // A change reported by the nested list is passed up to the outer list's adapter.
            content.setListener {
                surLy.adapter.notifySurReady()
            }
        }
    }

    object UserProfileInflater : (LayoutInflater, ViewGroup) -> SurfacePairBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): SurfacePairBinding {
            val view = inflater.inflate(R.layout.item_user_profile, parent, false)
            Objects.requireNonNull(view, "rootView")
            val surLy = view as SurLy
            // The same SurLy fills both binding slots.
            return SurfacePairBinding(surLy, surLy)
        }
    }
}
