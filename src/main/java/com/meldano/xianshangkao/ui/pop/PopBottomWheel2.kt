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
    lis: (String, String) -> Unit
) : BasePopupWindow(context, 0, 0) {

    private var firstIndex: Int = 0
    private var secondIndex: Int = 0
    /**
     * Holds ids, e.g. parent id 3 and child id 7 give "3,7".
     */
    private var firstLabel: String = ""
    /**
     * Holds names, e.g. "A" and "B" give "A B".
     */
    private var secondLabel: String = ""
    lateinit var vb: RelativeButtonsWheelBinding
    fun setFirstLabel(value: String) {
        this.firstLabel = value
    }

    fun setSecondLabel(value: String) {
        this.secondLabel = value
    }

    init {
        setContentView(onCreateContentView())
        setPopupGravity(Gravity.BOTTOM)
        setPopupFadeEnable(false)
        vb.firstButton.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, {
            dismiss()
        }, vb.firstButton))
        vb.secondButton.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, {
            // Passes the labels as they stand; both stay "" if selected matched nothing.
            lis(firstLabel,secondLabel)
            dismiss()
        }, vb.secondButton))

        val firstItems = ArrayList<String>();
        val secondItems = ArrayList<List<String>>();
        list?.forEach {
            firstItems.add(it.name.toString())
            // Items without children get an empty list, so secondItems stays index-aligned with
            // firstItems.
            val map = it.children?.map { it.name.toString() } ?: emptyList()
            secondItems.add(map)
        }
        // Blank selected picks the first item and its first child; both indices stay 0.
        if (selected.isNullOrBlank()) {
            //默认显示第一个
            list?.get(0)?.let { f1 ->
                setFirstLabel(f1.id.toString())
                setSecondLabel(f1.name.toString())
                f1.children?.getOrNull(0)?.let { f2 ->
                    setFirstLabel(firstLabel + "," + f2.id)
                    setSecondLabel(secondLabel + " " + f2.name)
                }
            }
        } else if (selected.contains(",")) {
            // contains(",") guarantees at least two parts, so split[1] exists.
            val split = selected.split(",")
            list?.forEachIndexed { index1, f1 ->
                if (f1.id == split[0]) {
                    setFirstLabel(f1.id.toString())
                    setSecondLabel(f1.name.toString())
                    firstIndex = index1
                    run {
                        f1.children?.forEachIndexed { index2, f2 ->
                            if (f2.id == split[1]) {
                                setFirstLabel(firstLabel + "," + f2.id)
                                setSecondLabel(secondLabel + " " + f2.name)
                                secondIndex = index2
                                return@run
                            }
                        }
                    }
                }
            }
        } else {
            // With no comma only a parent is matched; secondIndex stays 0 and the labels carry no
            // child part.
            list?.forEachIndexed { index, f1 ->
                if (f1.id == selected) {
                    setFirstLabel(f1.id.toString())
                    setSecondLabel(f1.name.toString())
                    firstIndex = index
                }
            }
        }

        vb.wheel.apply {
            initPicker()
            bindItems(
                firstItems, secondItems
            )
            // Starts the wheel at the indices found above so it agrees with the labels.
            opt?.setSelectOptions(firstIndex, secondIndex) // 设置默认选中
            // Each scroll rebuilds both labels from scratch. position3 is unused.
            this.lis = { position, position2, position3 ->
                list?.get(position)?.let { f1 ->
                    setFirstLabel(f1.id.toString())
                    setSecondLabel(f1.name.toString())
                    // With null children the labels hold the parent only.
                    f1.children?.getOrNull(position2)?.let { f2 ->
                        setFirstLabel(firstLabel + "," + f2.id)
                        setSecondLabel(secondLabel + " " + f2.name)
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
        vb = RelativeButtonsWheelBinding.inflate(LayoutInflater.from(context))
        return vb.root
    }
}
