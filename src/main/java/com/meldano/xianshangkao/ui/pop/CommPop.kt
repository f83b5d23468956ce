package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.pop.upload.PopDismissClick
import app.ui.DebouncedClickListener
import app.ui.binding.CardTextsBinding
import app.util.DimenUtils
import com.luck.picture.lib.tools.ScreenUtils
import kotlin.jvm.internal.Ref
import razerdp.basepopup.BasePopupWindow

// 通用性弹窗
class CommPop(context: Context, message: String) :
    BasePopupWindow(context, 0, 0) {

    lateinit var vb: CardTextsBinding

    /**
     * vb is assigned only in h(), so reading it here relies on h() having run during superclass
     * construction; otherwise the lateinit access throws.
     */
    init {
        d_3.t = Gravity.CENTER
        // The argument is the screen width less 74dp. For example, if 74dp converts to 222px on a
        // 1080px-wide screen, 858 is passed.
        E(ScreenUtils.getScreenWidth(context) - DimenUtils.dpToPx(74F, 0.5F).toInt())
        vb.thirdText.text = message
        val firstText = vb.firstText
        // Each button gets its own LongRef, so click timing is never shared between buttons.
        val lastClickTime = Ref.LongRef()
        firstText.setOnClickListener(DebouncedClickListener(lastClickTime, 500L, { b() }, firstText))
    }

    fun setPositiveButton(
        txt: String,
        listener: (() -> Unit)?
    ) = apply {
        vb.firstText.text = txt
        // This replaces the debounced listener set in init.
        vb.firstText.setOnClickListener(PopDismissClick(this, listener))
    }

    fun setNegativeButton(
        lis: () -> Unit,
        txt: String
    ) = apply {
        vb.secondText.text = txt
        val secondText = vb.secondText
        val lastClickTime = Ref.LongRef()
        // b() runs before the caller's callback.
        secondText.setOnClickListener(DebouncedClickListener(lastClickTime, 500L, {
            b()
            lis()
        }, secondText))
    }

    // 禁用弹窗取消行为
    fun disableCancel() = apply {
        B(false)
        z(false)
    }

    override fun h(): View {
        return CardTextsBinding.inflate(LayoutInflater.from(context)).also { vb = it }.root
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
