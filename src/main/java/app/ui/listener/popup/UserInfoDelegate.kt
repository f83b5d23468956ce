/*
 * Binds a user-info section of a SurLy list as a nested RecyclerView. The inflater needs the
 * item_user_info root to be a RecyclerView. convertBinding gives that list a bottom-rounded
 * background and a new UserInfoAdapter over the section's fields. The adapter receives this
 * delegate, so field edits reach surLy.adapter.notifySurReady.
 */
package app.ui.listener.popup

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.network.ViewBindingHolder
import app.network.DisplayDensity
import app.page.model.FormSection
import app.ui.binding.DualListBinding
import app.ui.home.DpSpacerView
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import com.meldano.xianshangkao.evvelio.setLinearLayoutManager
import java.util.Objects

class UserInfoDelegate(surLy: SurLy) : SurLy.SurProvider<DualListBinding>(surLy, SurLy.ItemType.user_info.value, UserInfoInflater) {

    override fun convertBinding(helper: ViewBindingHolder<DualListBinding>, item: SurLy.SurItem) {
        // The bean is used as it is when it is already a FormSection; otherwise one is built from
        // its json.
        val section = item.bean as? FormSection ?: FormSection(item.bean.json)
        with(helper.binding) {
            // 底部背景
            rv.background = GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setColor(ContextCompat.getColor(context, R.color.c7f1D1E22))
                // Converts 10 dp to whole pixels, rounding to nearest. At density 3.0 this gives 3
                // × 10 + 0.5 = 30.5, which truncates to 30.
                val radius = (DisplayDensity.getDensity() * 10f + 0.5f).toInt().toFloat()
                // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so
                // only the two bottom corners are rounded.
                setCornerRadii(floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius))
            }

            rv.setLinearLayoutManager(true, false, RecyclerView.VERTICAL)
            val adapter = UserInfoAdapter(this@UserInfoDelegate, section.fields)
            rv.setLinearLayoutManager(false, false, RecyclerView.VERTICAL)

            // A DpSpacerView goes in as both header and footer, around the field rows.
            adapter.setHeaderView(DpSpacerView(rv.context))
            adapter.setFooterView(DpSpacerView(rv.context))
            rv.adapter = adapter
        }
    }

    object UserInfoInflater : (LayoutInflater, ViewGroup) -> DualListBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): DualListBinding {
            val view = inflater.inflate(R.layout.item_user_info, parent, false)
            Objects.requireNonNull(view, "rootView")
            val rv = view as RecyclerView
            // The same RecyclerView fills both binding slots, as root and as rv.
            return DualListBinding(rv, rv)
        }
    }
}
