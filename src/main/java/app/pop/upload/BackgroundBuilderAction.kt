package app.pop.upload

import android.graphics.drawable.Drawable
import android.widget.TextView
import app.network.StateDrawableMap as ResultBuilder
import app.util.ResourceUtils
import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam

class BackgroundBuilderAction(
    private val dialog: DialogVideoImgExam,
    private val view: TextView,
) : Function1<ResultBuilder<Drawable>, Unit> {
    override fun invoke(builder: ResultBuilder<Drawable>) {
        builder.addDrawable(ResourceUtils.createGradientDrawable(0, SecondaryBackgroundStyle(dialog, view)))
    }
}
