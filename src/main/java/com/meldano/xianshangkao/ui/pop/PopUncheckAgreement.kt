/*
 * Shows a small popup with a transparent background at the top of the screen. It closes itself
 * about 1.2 s after construction, or earlier when its container or card is tapped. The init block
 * inflates the binding and wires both debounced dismiss listeners. It then posts an UncheckDismiss
 * task on a Handler and registers a DismissCallback that removes that same task, so whichever
 * dismissal happens first cancels the timer. Showing uses a bottom-to-top scale animation and
 * dismissing uses a top-to-bottom one, each wrapped in an AnimationSet.
 */
package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.os.Handler
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import app.ui.binding.RelativeCardBinding
import app.pop.upload.UncheckDismiss
import app.ui.DebouncedClickListener
import kotlin.jvm.internal.Ref
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class PopUncheckAgreement(context: Context) : BasePopupWindow(context, 0, 0) {

    lateinit var vb: RelativeCardBinding

    init {
        // The gravity and background calls come before vb is used. vb is set by
        // onCreateContentView(), which setContentView runs first.
        setContentView(onCreateContentView())
        setPopupGravity(Gravity.TOP)
        // 0 is a fully transparent ARGB color, so only the inflated content draws anything.
        setBackgroundColor(0)

        // Clicks are ignored for 500 ms after the previous one
        val containerLastClick = Ref.LongRef()
        // The container and the card both call dismiss(). Each keeps its own 500 ms LongRef, so a tap
        // on one does not debounce the other.
        vb.container.setOnClickListener(
            DebouncedClickListener(containerLastClick, 500L, ContentDismissClick(this), vb.container)
        )
        val cardLastClick = Ref.LongRef()
        vb.card.setOnClickListener(
            DebouncedClickListener(cardLastClick, 500L, CardDismissClick(this), vb.card)
        )

        // Dismiss automatically after 1.2 s; the pending task is dropped once dismissed
        val handler = Handler()
        // The same Runnable instance is both posted and handed to DismissCallback, because
        // removeCallbacks only removes a callback that matches the posted instance.
        val task = UncheckDismiss(this)
        setOnDismissListener(DismissCallback(handler, task))
        // The delay counts from construction, not from showPopupWindow(), so a popup shown later
        // stays on screen for less than 1.2 s.
        handler.postDelayed(task, 1_200)
    }

    private fun onCreateContentView(): View? {
        vb = RelativeCardBinding.inflate(LayoutInflater.from(context))
        return vb.root
    }

    override fun onCreateDismissAnimation(): Animation? {
        val config = ScaleConfig.TOP_TO_BOTTOM
        // The SparseArray is keyed by the hash of the config's class name. Delete followed by
        // append leaves exactly one entry, so the loop below runs once and the set holds one
        // animation.
        val configs = SparseArray<ScaleConfig>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        val set = AnimationSet(false)
        for (index in 0 until configs.size()) {
            val animation = AnimationHelper.asAnimation().withScale(configs.valueAt(index)).toDismiss()
            // The fill flags are only ever switched on, so the set keeps its start or end state
            // whenever the animation inside it does.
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
     * This is the same assembly as onCreateDismissAnimation(), but with BOTTOM_TO_TOP built
     * for showing.
     */
    override fun onCreateShowAnimation(): Animation? {
        val config = ScaleConfig.BOTTOM_TO_TOP
        val configs = SparseArray<ScaleConfig>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        val set = AnimationSet(false)
        for (index in 0 until configs.size()) {
            val animation = AnimationHelper.asAnimation().withScale(configs.valueAt(index)).toShow()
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
            owner.dismiss()
        }
    }

    private class CardDismissClick(
        private val owner: PopUncheckAgreement
    ) : (View) -> Unit {
        override fun invoke(v: View) {
            owner.dismiss()
        }
    }

    /**
     * This only cancels the pending auto-dismiss task; the click listeners stay as they are.
     */
    private class DismissCallback(
        private val handler: android.os.Handler,
        private val runnable: Runnable
    ) : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            handler.removeCallbacks(runnable)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
