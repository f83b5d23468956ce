/*
 * Shows a bottom-anchored two-level wheel picker built from a list of Options and their child
 * lists, and returns the choice as an id string and a name string. The constructor inflates the
 * binding, wires the two buttons, flattens the options into first-level names and per-option child
 * name lists, and works out the starting selection from editContent. It then hands the items and
 * the starting indexes to the wheel. selectedIds and selectedNames are shared state: the init
 * parsing seeds them, the wheel's onOptionsSelected callback rewrites them, and the second button
 * reads them.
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
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Options
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import kotlin.jvm.internal.Ref

/**
 * Bottom popup with a two-level wheel picker; reports the chosen ids and names.
 */
class PopBottomWheel22 constructor(
    context: Context?,
    list: List<Options>?, editContent: String?, onSelected: (String, String) -> Unit) :

        BasePopupWindow(context, 0, 0) {
    /**
     * Starting wheel positions; they change only when editContent names a matching id, otherwise
     * both stay 0.
     */
    var firstIndex = 0
    var secondIndex = 0
    /**
     * Holds "firstId" or "firstId,secondId", and selectedNames mirrors it with the names joined by
     * a space; e.g. ids 3 and 7 named A and B give "3,7" and "A B".
     */
    var selectedIds = ""
    var selectedNames = ""
    lateinit var  vb: RelativeButtonsWheelBinding

    /**
     * Must run before anything touches vb, because vb is lateinit and is assigned only here; init
     * calls it first.
     */
    private fun onCreateContentView(): View {
        vb = RelativeButtonsWheelBinding.inflate(LayoutInflater.from(context));
        return vb.root
    }


    init {
        setContentView(onCreateContentView())
        setPopupGravity(Gravity.BOTTOM)
        setPopupFadeEnable(false)
        // This button only closes the popup; onSelected is not called.
        vb.firstButton.let { button ->
            button.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { _: View -> dismiss() }, button))
        }
        // The callback gets the selection as it stands at the click, and dismiss() runs after it.
        vb.secondButton.let { button ->
            button.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, { _: View ->
                onSelected(selectedIds, selectedNames)
                dismiss()
            }, button))
        }
        val firstItems = ArrayList<String>()
        val secondItems = ArrayList<List<String>>()
        // secondItems stays index-aligned with firstItems, because an option with no child list
        // adds an empty list instead of being skipped.
        list?.forEach { entity ->
            firstItems.add(entity.name.toString())
            secondItems.add(entity.child?.map { it.name.toString() } ?: emptyList())
        }

        // With no prior value, the first option and its first child (if any) are preselected,
        // which matches the wheel's default 0,0 position.
        if (editContent.isNullOrBlank()) {
            list?.get(0)?.let { option1 ->
                selectedIds = option1.id.toString()
                selectedNames = option1.name.toString()
                option1.child?.getOrNull(0)?.let { option2 ->
                    selectedIds = selectedIds + "," + option2.id
                    selectedNames = selectedNames + " " + option2.name
                }
            }
        }
        else if (editContent.contains(",")) {
            // "firstId,secondId": select both levels
            val split = editContent.split(",")
            // The loop does not stop at a match, so with duplicate first-level ids the last one
            // wins. If none matches, both strings stay empty and the indexes stay 0. Only split[0]
            // and split[1] are read.
            list?.forEachIndexed { index, options ->
                if (options.id == split[0]) {
                    selectedIds = options.id.toString()
                    selectedNames = options.name.toString()
                    firstIndex = index
                    options.child?.let { children ->
                        for ((childIndex, option2) in children.withIndex()) {
                            // If no child id matches, selectedIds keeps just the first-level id
                            // while secondIndex stays 0.
                            if (option2.id == split[1]) {
                                selectedIds = selectedIds + "," + option2.id
                                selectedNames = selectedNames + " " + option2.name
                                secondIndex = childIndex
                                break
                            }
                        }
                    }
                }
            }
        }
        else {
            // A single id selects only the first level: no child id or name is appended, even
            // though the wheel shows the first child at secondIndex 0.
            list?.forEachIndexed { index, options ->
                if (options.id == editContent) {
                    selectedIds = options.id.toString()
                    selectedNames = options.name.toString()
                    firstIndex = index
                }
            }
        }
        vb.wheel.apply {
            initPicker()
            bindItems(firstItems, secondItems)
            picker?.setSelectOptions(firstIndex, secondIndex)
            // Each wheel change rebuilds both strings from scratch. getOrNull means a second
            // position outside the child list yields only the first-level id and name.
            this.onOptionsSelected = { firstPos, secondPos, _ ->
                list?.get(firstPos)?.let { option1 ->
                    selectedIds = option1.id.toString()
                    selectedNames = option1.name.toString()
                    option1.child?.getOrNull(secondPos)?.let { option2 ->
                        selectedIds = selectedIds + "," + option2.id
                        selectedNames = selectedNames + " " + option2.name
                    }
                }
            }
        }
    }

    //内容弹出效果
    override fun onCreateShowAnimation(width: Int, height: Int): Animation {
        // FROM_BOTTOM goes into a SparseArray keyed by its class name's hash; delete-then-append
        // leaves one entry for that key, so the loop builds a single translation animation.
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
        // Built the same way as the show animation, with TO_BOTTOM as the translation config.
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
