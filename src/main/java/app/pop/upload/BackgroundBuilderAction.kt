package app.pop.upload

import android.widget.TextView
import app.ui.ResultBuilder
import app.util.ResourceUtils
import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam

class BackgroundBuilderAction(
    private val dialog: DialogVideoImgExam,
    private val view: TextView,
) : Function1<ResultBuilder, Unit> {
    override fun invoke(builder: ResultBuilder) {
        builder.addDrawable(ResourceUtils.createGradientDrawable(0, SecondaryBackgroundStyle(dialog, view), 1))
    }
}
