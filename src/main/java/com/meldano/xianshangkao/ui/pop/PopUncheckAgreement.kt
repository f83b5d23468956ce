package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.os.Handler
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import anim.util.config.PopupAnimation
import anim.util.config.ScaleAnimConfig
import app.ui.binding.RelativeCardBinding
import app.pop.upload.UncheckDismiss
import app.ui.DebouncedClickListener
import kotlin.jvm.internal.Ref
import razerdp.basepopup.BasePopupWindow

class PopUncheckAgreement(context: Context) : BasePopupWindow(context, 0, 0) {

    lateinit var vb: RelativeCardBinding

    init {
        // The fields on d and the A(0) call come before vb is used. vb must already be set by h()
        // at this point.
        d.t = Gravity.TOP
        A(0)

        // Clicks are ignored for 500 ms after the previous one
        val containerLastClick = Ref.LongRef()
        // The container and the card both call b(). Each keeps its own 500 ms LongRef, so a tap on
        // one does not debounce the other.
        vb.container.setOnClickListener(
            DebouncedClickListener(containerLastClick, 500L, ContentDismissClick(this), vb.container)
        )
        val cardLastClick = Ref.LongRef()
        vb.card.setOnClickListener(
            DebouncedClickListener(cardLastClick, 500L, CardDismissClick(this), vb.card)
        )

        // Dismiss automatically after 1.2 s; the pending task is dropped once dismissed
        val handler = Handler()
        val task = UncheckDismiss(this)
        // removeCallbacks matches by instance, so the same task object must be passed to both the
        // callback and postDelayed.
        d.q = DismissCallback(handler, task)
        handler.postDelayed(task, 1_200)
    }

    override fun h(): View? {
        vb = RelativeCardBinding.inflate(LayoutInflater.from(e))
        return vb.root
    }

    /**
     * The SparseArray only ever holds one config, keyed by the hash of its class name. Fill flags
     * are only switched on: if any child enables fill, fillBefore or fillAfter, the set keeps it.
     */
    override fun i(): Animation? {
        val config = ScaleAnimConfig.TOP_TO_BOTTOM
        val configs = SparseArray<PopupAnimation>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        val set = AnimationSet(false)
        for (index in 0 until configs.size()) {
            val animation = configs.valueAt(index).createAnimation(true)
            if (animation.isFillEnabled) {
                set.isFillEnabled = true
            }
            if (animation.fillBefore) {
                set.fillBefore = true
            }
            if (animation.fillAfter) {
                set.fillAfter = true
            }
            set.addAnimation(animation)
        }
        return set
    }

    /**
     * This is the same assembly as i(), but with BOTTOM_TO_TOP and createAnimation(false).
     */
    override fun m(): Animation? {
        val config = ScaleAnimConfig.BOTTOM_TO_TOP
        val configs = SparseArray<PopupAnimation>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        val set = AnimationSet(false)
        for (index in 0 until configs.size()) {
            val animation = configs.valueAt(index).createAnimation(false)
            if (animation.isFillEnabled) {
                set.isFillEnabled = true
            }
            if (animation.fillBefore) {
                set.fillBefore = true
            }
            if (animation.fillAfter) {
                set.fillAfter = true
            }
            set.addAnimation(animation)
        }
        return set
    }

    private class ContentDismissClick(
        private val owner: PopUncheckAgreement
    ) : (View) -> Unit {
        override fun invoke(v: View) {
            owner.b()
        }
    }

    private class CardDismissClick(
        private val owner: PopUncheckAgreement
    ) : (View) -> Unit {
        override fun invoke(v: View) {
            owner.b()
        }
    }

    private class DismissCallback(
        private val handler: android.os.Handler,
        private val runnable: Runnable
    ) : BasePopupWindow.c() {
        override fun onDismiss() {
            handler.removeCallbacks(runnable)
        }
    }
}
