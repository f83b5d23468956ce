/*
 * Builds a centred popup whose content comes from CardTextsBinding. The init block inflates the
 * binding, sizes the window and puts the message in thirdText. The builder methods then relabel
 * firstText and secondText and attach their click handlers. Each builder returns the popup itself,
 * so calls can be chained before showing it.
 */
package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.pop.upload.PopDismissClick
import app.ui.DebouncedClickListener
import app.ui.binding.CardTextsBinding
import app.util.dpToPx
import com.luck.picture.lib.tools.ScreenUtils
import kotlin.jvm.internal.Ref
import razerdp.basepopup.BasePopupWindow

// 通用性弹窗
class CommPop(context: Context?, message: String?) :
    BasePopupWindow(context, 0, 0) {

    lateinit var vb: CardTextsBinding

    /**
     * vb is assigned by onCreateContentView(), which setContentView runs first here; otherwise
     * the lateinit access throws.
     */
    init {
        setContentView(onCreateContentView())
        setPopupGravity(Gravity.CENTER)
        // Width is the screen width less a 74 dp inset, converted by the shared dpToPx helper.
        setWidth(ScreenUtils.getScreenWidth(context) - dpToPx(74F, 0.5F).toInt())
        vb.thirdText.text = message
        val firstText = vb.firstText
        val lastClickTime = Ref.LongRef()
        // Until setPositiveButton replaces it, firstText only dismisses. Each listener gets its
        // own LongRef, so click timing is never shared between the two buttons.
        firstText.setOnClickListener(DebouncedClickListener(lastClickTime, 500L, { dismiss() }, firstText))
    }

    fun setPositiveButton(
        text: String,
        action: (() -> Unit)?
    ) = apply {
        vb.firstText.text = text
        // This replaces the dismiss listener set in init, and action may be null.
        vb.firstText.setOnClickListener(PopDismissClick(this, action))
    }

    fun setNegativeButton(
        action: () -> Unit,
        text: String
    ) = apply {
        vb.secondText.text = text
        val secondText = vb.secondText
        val lastClickTime = Ref.LongRef()
        // dismiss() runs before the caller's callback.
        secondText.setOnClickListener(DebouncedClickListener(lastClickTime, 500L, {
            dismiss()
            action()
        }, secondText))
    }

    // 禁用弹窗取消行为
    fun disableCancel() = apply {
        // Both outside taps and the back key stop closing the popup, so it must then be closed by
        // a button.
        setOutSideDismiss(false)
        setBackPressEnable(false)
    }

    private fun onCreateContentView(): View {
        return CardTextsBinding.inflate(LayoutInflater.from(context)).also { vb = it }.root
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
