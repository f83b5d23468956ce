/*
 * Shows a two-level wheel picker that slides up from the bottom: the first column lists parent
 * options and the second lists each parent's children. The incoming selected string, either a
 * parent id or "parentId,childId", sets the starting wheel positions and the pending result.
 * Scrolling rebuilds selectedIds and selectedNames from the current parent and child. The second
 * button reports both through onSelected and closes, and the first closes without reporting.
 */
package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import app.page.model.FormOption
import app.ui.DebouncedClickListener
import app.ui.binding.RelativeButtonsWheelBinding
import kotlin.jvm.internal.Ref
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopBottomWheel2 @JvmOverloads constructor(
    context: Context, list: List<FormOption>?, selected: String?,
    onSelected: (String, String) -> Unit
) : BasePopupWindow(context, 0, 0) {

    /**
     * Starting wheel positions; both stay 0 unless selected matches an option.
     */
    private var firstIndex: Int = 0
    private var secondIndex: Int = 0
    /**
     * Ids are joined as "parentId,childId" and names are joined by a space; only the parent part
     * is present when no child is picked.
     */
    private var selectedIds: String = ""
    private var selectedNames: String = ""
    lateinit var vb: RelativeButtonsWheelBinding
    fun setSelectedIds(value: String) {
        this.selectedIds = value
    }

    fun setSelectedNames(value: String) {
        this.selectedNames = value
    }

    init {
        setContentView(onCreateContentView())
        setPopupGravity(Gravity.BOTTOM)
        setPopupFadeEnable(false)
        vb.firstButton.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, {
            dismiss()
        }, vb.firstButton))
        vb.secondButton.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, {
            onSelected(selectedIds,selectedNames)
            dismiss()
        }, vb.secondButton))

        // Built in parallel, so secondItems[i] holds the child names of firstItems[i]; a parent
        // without children gets an empty list.
        val firstItems = ArrayList<String>();
        val secondItems = ArrayList<List<String>>();
        list?.forEach {
            firstItems.add(it.name.toString())
            secondItems.add(it.children?.map { it.name.toString() } ?: emptyList())
        }
        // Null or blank input picks the first parent and its first child; a non-null but empty
        // list makes get(0) throw.
        if (selected.isNullOrBlank()) {
            //默认显示第一个
            list?.get(0)?.let { parent ->
                setSelectedIds(parent.id.toString())
                setSelectedNames(parent.name.toString())
                parent.children?.getOrNull(0)?.let { child ->
                    setSelectedIds(selectedIds + "," + child.id)
                    setSelectedNames(selectedNames + " " + child.name)
                }
            }
        } else if (selected.contains(",")) {
            // Only the first two parts are read. For example, "12,34" looks for parent id 12 and
            // then child id 34 under it. The contains check guarantees that index 1 exists.
            val split = selected.split(",")
            list?.forEachIndexed { parentIndex, parent ->
                if (parent.id == split[0]) {
                    setSelectedIds(parent.id.toString())
                    setSelectedNames(parent.name.toString())
                    firstIndex = parentIndex
                    run {
                        parent.children?.forEachIndexed { childIndex, child ->
                            if (child.id == split[1]) {
                                setSelectedIds(selectedIds + "," + child.id)
                                setSelectedNames(selectedNames + " " + child.name)
                                secondIndex = childIndex
                                // Leaves only the child scan, at the first matching child; the
                                // outer loop keeps checking the remaining parents.
                                return@run
                            }
                        }
                    }
                }
            }
        } else {
            // A plain parent id sets only the parent part, so secondIndex stays 0 and selectedIds
            // carries no child id.
            list?.forEachIndexed { index, parent ->
                if (parent.id == selected) {
                    setSelectedIds(parent.id.toString())
                    setSelectedNames(parent.name.toString())
                    firstIndex = index
                }
            }
        }

        vb.wheel.apply {
            initPicker()
            bindItems(
                firstItems, secondItems
            )
            picker?.setSelectOptions(firstIndex, secondIndex) // 设置默认选中
            // Each scroll overwrites both strings; for example, parent id 3 with child id 7 gives
            // "3,7". position3 is unused, and a parent with no child at position2 leaves only the
            // parent part.
            this.onOptionsSelected = { position, position2, position3 ->
                list?.get(position)?.let { parent ->
                    setSelectedIds(parent.id.toString())
                    setSelectedNames(parent.name.toString())
                    parent.children?.getOrNull(position2)?.let { child ->
                        setSelectedIds(selectedIds + "," + child.id)
                        setSelectedNames(selectedNames + " " + child.name)
                    }
                }
            }

        }
    }

    /**
     * Differs from onCreateDismissAnimation only in the config used. Keying by the class name's
     * hash keeps one entry per type.
     */
    override fun onCreateShowAnimation(translationX: Int, translationY: Int): Animation {
        // 按类型去重后把动画配置合成为 AnimationSet
        val config = TranslationConfig.FROM_BOTTOM
        val configs = SparseArray<TranslationConfig>()
        configs.delete(config.javaClass.toString().hashCode())
        configs.append(config.javaClass.toString().hashCode(), config)
        // Built the same way as in PopBottomWheel: a set whose children keep their own
        // interpolators, with any child's fill flags raised on the set.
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
        // Sets vb, which init reads right after setContentView, so this must run first.
        vb = RelativeButtonsWheelBinding.inflate(LayoutInflater.from(context))
        return vb.root
    }
}
