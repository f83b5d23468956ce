package com.meldano.xianshangkao.ui.cus

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.home.ColorBuildInvoker
import app.ui.home.FaceAuthStepBindingFactory
import app.network.DisplayDensity
import app.util.ResourceUtils
import com.meldano.xianshangkao.R
import unnamed.FaceAuthStepDrawable

/**
 * 三步视图
 */

class FaceAuthStepView : CardView {
    constructor(context: Context, attr: AttributeSet?) : super(context, attr, 0)

    private val vb by lazy(FaceAuthStepBindingFactory(context, this))
    val d10 by lazy { (DisplayDensity.getDensity() * 10f + 0.5f).toInt() }
    val d20 by lazy { (DisplayDensity.getDensity() * 20f + 0.5f).toInt() }
    private val textColors by lazy(ColorBuildInvoker(context))
    private val pendingStepBackground by lazy(FaceAuthStepDrawable(0, this, context))
    private val currentStepBackground by lazy(FaceAuthStepDrawable(1, this, context))
    private val doneStepBackground by lazy(FaceAuthStepDrawable(2, this, context))
    var mStep = 0

    init {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorC4))
        // Zero dp rounds to 0 px, so the card has no shadow.
        cardElevation = (DisplayDensity.getDensity() * 0f + 0.5f).toInt().toFloat()
        radius = d10.toFloat()
        vb.title.setTextColor(textColors)
        vb.subtitle.setTextColor(textColors)
        vb.caption.setTextColor(textColors)
        vb.startIcon.background = pendingStepBackground
        vb.middleIcon.background = pendingStepBackground
        vb.endIcon.background = pendingStepBackground

        // The step icons start pending above, and this call replaces them with the first step's
        // look.
        setStep(1)
        mStep = 1
    }


    /**
     * Step 1 highlights the title and the first icon. Step 2 marks the first icon as done,
     * highlights the middle icon and the subtitle, and colours the top divider. Any step of 0 or
     * less leaves all icons pending. The end icon is never changed here.
     */
    fun setStep(step: Int) {
        mStep = step
        vb.run {
            title.isSelected = step == 1
            startIcon.background = if (step == 1) currentStepBackground else if (step > 1) doneStepBackground else pendingStepBackground
            subtitle.isSelected = step == 2
            middleIcon.background = if (step == 2) currentStepBackground else pendingStepBackground
            dividerTop.setBackgroundColor(
                ResourceUtils.getColor(context, if (step > 1) R.color.main_blue else R.color.step_inactive)
            )
        }

    }
}
