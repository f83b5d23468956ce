/*
 * Styles a GradientDrawable with 10 dp rounded corners, converted through the dialog's dpToPx, and
 * fills it with R.color.col_1164ff resolved in the text view's context.
 */
package app.pop.upload

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import app.util.ResourceUtils
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam

class PrimaryBackgroundStyle(
    private val dialog: DialogVideoImgExam,
    private val view: TextView,
) : Function1<GradientDrawable, Unit> {
    override fun invoke(drawable: GradientDrawable) {
        drawable.cornerRadius = dialog.dpToPx(10F)
        drawable.setColor(ResourceUtils.getColorCompat(view.context, R.color.col_1164ff))
    }
}
