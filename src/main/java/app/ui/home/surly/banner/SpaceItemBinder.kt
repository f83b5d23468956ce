/*
 * Binds item type 100, a divider row whose color, height and side margins come from a
 * BackgroundStyle. Each property is optional, and a missing or unparsable value leaves the
 * layout's own setting in place. The margins are applied only when a height is also given.
 */
package app.ui.home.surly.banner

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.view.View
import app.model.form.BackgroundStyle
import app.network.DisplayDensity
import app.network.ViewBindingHolder
import app.ui.binding.DividerFrameBinding
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.sur.SurLy

// Item type 100 (SurLy line)
class SpaceItemBinder(surLy: SurLy) : SurLy.SurProvider<DividerFrameBinding>(surLy, SurLy.ItemType.line.value, SpaceItemInflater){

    object SpaceItemInflater : Function2<LayoutInflater, ViewGroup, DividerFrameBinding> {

        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): DividerFrameBinding {
            val view = inflater.inflate(R.layout.item_sur_line, parent, false)
            val divider = view.findViewById<View>(R.id.v_divider)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.v_divider))
            return DividerFrameBinding(view as FrameLayout, divider)
        }
    }

    override fun convertBinding(helper: ViewBindingHolder<DividerFrameBinding>, item: SurLy.SurItem) {
        val backgroundStyle = item.bean as? BackgroundStyle ?: BackgroundStyle(item.bean.json)
        val binding = helper.binding
        backgroundStyle.background?.let {
            // Color.parseColor accepts forms like "#RRGGBB" and throws on any other text, which
            // keeps the layout's background.
            try {
                binding.divider.setBackgroundColor(Color.parseColor(it))
            } catch (e: IllegalArgumentException) {
            }
        }
        backgroundStyle.height?.let {
            val view = binding.divider
            val layoutParams = view.layoutParams
            layoutParams.apply {
                try {
                    // Converts dp to pixels rounded to the nearest whole pixel: a height of 10 at
                    // density 2.75 gives 27.5 + 0.5 = 28.
                    height = (it.toFloat() * DisplayDensity.getDensity() + 0.5f).toInt()

                    // If parsing either margin fails, the exception is caught below after the
                    // height is already set, so the height still applies but neither margin does.
                    val marginLeft = backgroundStyle.marginLeft?.let { margin ->
                        (margin.toFloat() * DisplayDensity.getDensity() + 0.5f).toInt()
                    } ?: 0

                    val marginRight = backgroundStyle.marginRight?.let { margin ->
                        (margin.toFloat() * DisplayDensity.getDensity() + 0.5f).toInt()
                    } ?: 0

                    // Top and bottom margins are forced to 0, and other LayoutParams types get no
                    // margins.
                    if (this is FrameLayout.LayoutParams){
                        setMargins(marginLeft, 0, marginRight, 0)
                    }
                }catch (e: Exception){}
            }
            // Reassigning the params makes the view re-read them and request a new layout.
            view.layoutParams = layoutParams
        }
    }
}
