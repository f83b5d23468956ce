/*
 * Shows a fixed-height bottom popup with a title, two mutually exclusive choice buttons and a
 * confirm button, all filled from an ActionModal. onCreateContentView inflates the layout and
 * builds the binding by hand, failing at once if a required view is missing. init then sizes the
 * popup, sets state-based text and tint colors, applies the modal's labels and preselection, and
 * wires the buttons. The buttons' selected flags are the shared state: the choice buttons set
 * them, and confirm reads firstButton's flag to pick which choice id to report with the modal's
 * id.
 */
package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.DebouncedClickListener
import app.ui.binding.ConstraintMaterialButtonsBinding
import app.feed.model.ActionPage.ActionModal
import app.network.DisplayDensity
import app.network.StateColorListBuilder
import com.google.android.material.button.MaterialButton
import com.meldano.xianshangkao.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import kotlin.jvm.internal.Ref

/**
 * Bottom popup offering two choices and a confirm button.
 */
class PopExamScore(context: Context?, modal: ActionModal?, onConfirm: (String?, String) -> Unit) :
        BasePopupWindow(context, 0, 0) {
    /**
     * Assigned in onCreateContentView, which init calls first; any access to vb before that fails.
     */
    lateinit var vb: ConstraintMaterialButtonsBinding

    init {
        setContentView(onCreateContentView())
        setPopupGravity(Gravity.BOTTOM)
        setPopupFadeEnable(false)

        // 252dp in pixels
        val heightPx = (DisplayDensity.getDensity() * 252f + 0.5f).toInt()
        // A zero result leaves the popup's height unchanged.
        if (heightPx != 0) {
            setHeight(heightPx)
        }
        // Confirm starts disabled and is enabled only by an active item or a click on either
        // choice.
        vb.thirdButton.isEnabled = false
        // Colors are set only when context is non-null; otherwise the buttons keep the colors from
        // the layout.
        context?.let {
            val unselectedTint = ContextCompat.getColor(it, R.color.step_inactive)
            val selectedTextColor = ContextCompat.getColor(it, R.color.score_text_selected)
            val normalTextColor = ContextCompat.getColor(it, R.color.score_text_normal)
            // Both choice buttons show the selected text color only while selected.
            vb.firstButton.setTextColor(StateColorListBuilder(normalTextColor) {
                setSelected(selectedTextColor)
            }.toColorStateList())
            vb.secondButton.setTextColor(StateColorListBuilder(normalTextColor) {
                setSelected(selectedTextColor)
            }.toColorStateList())

            // Each choice button has its own selected tint over a shared unselected tint, so the
            // chosen one stands out from the other.
            vb.firstButton.backgroundTintList = StateColorListBuilder(unselectedTint) {
                setSelected(ContextCompat.getColor(it, R.color.score_first_selected))
            }.toColorStateList()

            vb.secondButton.backgroundTintList = StateColorListBuilder(unselectedTint) {
                setSelected(ContextCompat.getColor(it, R.color.score_second_selected))
            }.toColorStateList()

            // Confirm's tint switches to the disabled color while isEnabled is false, which ties
            // its look to the enable calls below.
            vb.thirdButton.backgroundTintList = StateColorListBuilder(
                    ContextCompat.getColor(it, R.color.main_blue)
            ) {
                setDisabled(ContextCompat.getColor(it, R.color.btn_primary_disabled))
            }.toColorStateList()
        }
        modal?.apply {
            vb.text.text = title
            // Fallback ids reported when items is null, does not have exactly two entries, or an
            // entry has a null id.
            var id_wait = "1"
            var id_out = "2"
            items?.let {
                // Labels, ids and preselection come from items only when there are exactly two;
                // any other count keeps the layout's texts and the fallback ids.
                if (it.size == 2) {
                    vb.firstButton.text = it[0].name
                    vb.secondButton.text = it[1].name
                    id_wait = it[0].id ?: "1"
                    id_out = it[1].id ?: "2"
                    if (it[0].active) {
                        vb.thirdButton.isEnabled = true
                        vb.firstButton.isSelected = true
                    }
                    // If both items are active, both buttons end up selected; confirm then reports
                    // id_wait because firstButton's flag is checked first.
                    if (it[1].active) {
                        vb.thirdButton.isEnabled = true
                        vb.secondButton.isSelected = true
                    }
                }
            }
            vb.thirdButton.text = button
            // Listeners are attached only inside modal?.apply, so a null modal leaves all three
            // buttons without click handlers.
            vb.firstButton.let { button ->
                button.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { view: View ->
                    view.isSelected = true
                    // Selecting one choice clears the other, so after any click at most one choice
                    // is selected.
                    vb.secondButton.isSelected = false
                    vb.thirdButton.isEnabled = true
                }, button))
            }
            vb.secondButton.let { button ->
                button.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { view: View ->
                    view.isSelected = true
                    vb.firstButton.isSelected = false
                    vb.thirdButton.isEnabled = true
                }, button))
            }
            vb.thirdButton.let { button ->
                button.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { _: View ->
                    dismiss()
                    // Here dismiss() runs before the callback. Confirm is enabled only after a
                    // selection, so when firstButton is not selected the reported choice is
                    // id_out.
                    onConfirm(id, if (vb.firstButton.isSelected) id_wait else id_out)
                }, button))
            }
        }
    }

    private fun onCreateContentView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.pop_exam_score, null, false)
        // Every required child view must be present, otherwise report the missing one
        var missingId = R.id.btn_score_first
        val firstButton = view.findViewById<MaterialButton>(R.id.btn_score_first)
        if (firstButton != null) {
            missingId = R.id.btn_score_second
            val secondButton = view.findViewById<MaterialButton>(R.id.btn_score_second)
            if (secondButton != null) {
                missingId = R.id.btn_score_confirm
                val thirdButton = view.findViewById<MaterialButton>(R.id.btn_score_confirm)
                if (thirdButton != null) {
                    // The root must be a ConstraintLayout, or the cast throws; it is passed to the
                    // binding both as its root and as a layout view.
                    val layout = view as ConstraintLayout
                    val text = view.findViewById<AppCompatTextView>(R.id.tv_text)
                    if (text != null) {
                        vb = ConstraintMaterialButtonsBinding(layout, firstButton, secondButton, thirdButton, layout, text)
                        return layout
                    }
                    missingId = R.id.tv_text
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    //内容弹出效果
    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        // FROM_BOTTOM is stored in a one-entry SparseArray keyed by its class name's hash, so the
        // loop yields one translation animation whose fill flags are copied onto the set.
        val config = TranslationConfig.FROM_BOTTOM
        val array = SparseArray<TranslationConfig>()
        array.delete(config.javaClass.toString().hashCode())
        array.append(config.javaClass.toString().hashCode(), config)
        // Combine the configured animations, keeping any fill flags they set
        val set = AnimationSet(false)
        for (i in 0 until array.size()) {
            val animation = AnimationHelper.asAnimation().withTranslation(array.valueAt(i)).toShow()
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

    //内容消失效果
    override fun onCreateDismissAnimation(width: Int, height: Int): Animation {
        // Built the same way as the show animation, with TO_BOTTOM as the config.
        val config = TranslationConfig.TO_BOTTOM
        val array = SparseArray<TranslationConfig>()
        array.delete(config.javaClass.toString().hashCode())
        array.append(config.javaClass.toString().hashCode(), config)
        // Combine the configured animations, keeping any fill flags they set
        val set = AnimationSet(false)
        for (i in 0 until array.size()) {
            val animation = AnimationHelper.asAnimation().withTranslation(array.valueAt(i)).toShow()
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

}
