/*
 * Supplies a state-drawable builder with one rectangle GradientDrawable, whose corner radius and
 * fill come from SecondaryBackgroundStyle using the dialog's dp conversion and the text view's
 * context.
 */
package app.pop.upload

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import app.network.StateDrawableMap
import app.util.ResourceUtils
import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam

class BackgroundBuilderAction(
    private val dialog: DialogVideoImgExam,
    private val view: TextView,
) : Function1<StateDrawableMap<Drawable>, Unit> {
    override fun invoke(builder: StateDrawableMap<Drawable>) {
        // The drawable is added with no state condition, so it is the only background this builder
        // defines.
        builder.addDrawable(ResourceUtils.createGradientDrawable(GradientDrawable.RECTANGLE, SecondaryBackgroundStyle(dialog, view)))
    }
}
