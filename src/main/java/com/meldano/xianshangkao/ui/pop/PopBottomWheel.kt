/*
 * Shows a single-column wheel picker that slides up from the bottom, with one row per list item
 * titled by titleOf. Scrolling only changes the pending choice held in selected. The second button
 * reports it through onSelected and closes, while the first button closes without reporting. The
 * show and dismiss animations are built from translation configs into an AnimationSet.
 */
package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import app.ui.DebouncedClickListener
import app.ui.binding.RelativeButtonsWheelBinding
import kotlin.jvm.internal.Ref
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopBottomWheel<B> @JvmOverloads constructor(
    context: Context,
    list: List<B>?, titleOf: (B) -> String?,
    initialIndex: Int,
    onSelected: (B) -> Unit
) : BasePopupWindow(context, 0, 0) {

    lateinit var vb: RelativeButtonsWheelBinding
    /**
     * Starts at the item under initialIndex and is null when list is null; a non-null list needs
     * initialIndex in range, or get throws.
     */
    private var selected = list?.get(initialIndex)
    init {
        setContentView(onCreateContentView())
        setPopupGravity(Gravity.BOTTOM)
        setPopupFadeEnable(false)

        vb.firstButton.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, {
            dismiss()
        }, vb.firstButton))
        vb.secondButton.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, {
            // onSelected fires only on confirm and only with a non-null selection, so a null list
            // never reports.
            selected?.let(onSelected)
            dismiss()
        }, vb.secondButton))

        vb.wheel.apply {
            initPicker()
            bindItems(
                items = list.orEmpty().map { titleOf(it).orEmpty() },
            )
            // If picker is null, the default row is not set.
            picker?.setSelectOptions(initialIndex) // 设置默认选中
            // Scrolling only updates selected; onSelected waits for the confirm button.
            this.onOptionsSelected = { position, _, _ ->
                selected = list?.get(position)
            }
        }
    }

    /**
     * Differs from onCreateDismissAnimation only in the config used. Keying by the class name's
     * hash keeps one entry per type; with one config the set holds one animation.
     */
    override fun onCreateShowAnimation(translationX: Int, translationY: Int): Animation {
        // 按类型去重后把动画配置合成为 AnimationSet
        val config = TranslationConfig.FROM_BOTTOM
        val configs = SparseArray<TranslationConfig>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        // Passing false lets each child animation keep its own interpolator, and the loop raises a
        // fill flag on the set whenever a child has it.
        val set = AnimationSet(false)
        for (i in 0 until configs.size()) {
            val animation = AnimationHelper.asAnimation().withTranslation(configs.valueAt(i)).toShow()
            if (animation.isFillEnabled) set.isFillEnabled = true
            if (animation.fillBefore) set.fillBefore = true
            if (animation.fillAfter) set.fillAfter = true
            set.addAnimation(animation)
        }
        return set
    }

    /**
     * Same as onCreateShowAnimation but with config TO_BOTTOM.
     */
    override fun onCreateDismissAnimation(translationX: Int, translationY: Int): Animation {
        // 按类型去重后把动画配置合成为 AnimationSet
        val config = TranslationConfig.TO_BOTTOM
        val configs = SparseArray<TranslationConfig>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        val set = AnimationSet(false)
        for (i in 0 until configs.size()) {
            val animation = AnimationHelper.asAnimation().withTranslation(configs.valueAt(i)).toShow()
            if (animation.isFillEnabled) set.isFillEnabled = true
            if (animation.fillBefore) set.fillBefore = true
            if (animation.fillAfter) set.fillAfter = true
            set.addAnimation(animation)
        }
        return set
    }

    private fun onCreateContentView(): View? {
        // Inflated without a parent; vb must be set here before init wires up the buttons and the
        // wheel.
        vb = RelativeButtonsWheelBinding.inflate(LayoutInflater.from(context))
        return vb.root
    }
}
