/*
 * Shows an empty-data message in a centred vertical LinearLayout. A lazy binding inflates
 * popup_button into the view, the button is hidden, and the label shows the title. When a Context
 * is available, the hidden button also gets a transparent, rounded background with a thin outline.
 */
package app.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.util.dpToPx
import app.util.createGradientDrawable
import app.network.DisplayDensity
import app.ui.binding.ButtonRowBinding
import com.meldano.xianshangkao.R

@SuppressLint("ViewConstructor")
class EmptyStateView @JvmOverloads constructor(
    context: Context?, title: String = "暂无数据", attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the layout is inflated on the first read of vb, which happens inside init.
     */
    private val binding = lazy(PopupButtonBindingFactory(context, this))
    val vb: ButtonRowBinding get() = binding.value

    init {
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        vb.button.isVisible = false
        vb.label.text = title
        // The outline colour needs a Context, so a null context leaves the button's default
        // background.
        if (context != null) {
            val button = vb.button
            val drawable = createGradientDrawable(GradientDrawable.RECTANGLE)
            drawable.setStroke(0.5f.dpToPx().toInt(), ContextCompat.getColor(context, R.color.main))
            // The radius is 10 dp rounded to whole pixels; at density 3 this is (30 + 0.5).toInt()
            // = 30.
            drawable.setCornerRadius((DisplayDensity.getDensity() * 10f + 0.5f).toInt().toFloat())
            drawable.setColor(ColorStateList.valueOf(Color.TRANSPARENT))
            button.background = drawable
        }
    }
}
