/*
 * Shows a full-screen agreement popup at splash time and reports the user's choice through
 * onResult. Tapping outside or pressing back does not close it. The constructor inflates the
 * binding, builds the agreement text with two clickable document links, and wires both buttons
 * through debounced AgreeClick listeners. Declining reports false and leaves the popup showing.
 * Agreeing dismisses it first and then reports true, so the popup is already closing when the
 * caller receives true.
 */
package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.ConstraintButtonsTextBinding
import app.widget.SpanBuilder
import app.pop.upload.AgreementLinkClick
import app.pop.upload.PrivacyLinkClick
import app.ui.DebouncedClickListener
import com.meldano.xianshangkao.R
import kotlin.jvm.internal.Ref
import razerdp.basepopup.BasePopupWindow

class PopSplashAgreement(
    context: Context,
    private val onResult: (Boolean) -> Unit
) : BasePopupWindow(context, -1, -1) {

    private lateinit var vb: ConstraintButtonsTextBinding

    init {
        setContentView(onCreateContentView())
        setPopupFadeEnable(false)
        setOutSideDismiss(false)
        setBackPressEnable(false)

        // vb is read in this block, so onCreateContentView() must already have assigned it;
        // touching the lateinit property earlier throws.
        val normalTextColor = ContextCompat.getColor(context, R.color.tab_text_normal)
        // Agreement text with the two clickable document links
        val textBuilder = SpanBuilder(vb.agreementText)
        // Every segment follows the same order: applyPending(), then type and text for the next
        // piece. Only the two bracketed document titles also get a click span, and the call order
        // is the order the pieces appear.
        textBuilder.applyPending()
        textBuilder.type = 0
        textBuilder.text = "欢迎使用线上考! 我们将通过"
        textBuilder.applyPending()
        textBuilder.type = 0
        textBuilder.text = "《用户服务协议》"
        textBuilder.setClickSpan(normalTextColor, false, AgreementLinkClick(context))
        textBuilder.applyPending()
        textBuilder.type = 0
        textBuilder.text = "和"
        textBuilder.applyPending()
        textBuilder.type = 0
        textBuilder.text = "《隐私政策》"
        textBuilder.setClickSpan(normalTextColor, false, PrivacyLinkClick(context))
        textBuilder.applyPending()
        textBuilder.type = 0
        textBuilder.text = "，帮助你了解我们为你提供的服务及收集、处理个人信息的方式。\n" +
                "\n" +
                "点击“同意并使用”按钮代表你已同意前述协议及以下约定。\n\n" +
                "1. 在使用过程中，我们可能会申请系统设备权限，以及收集其他设备信息如网络设备硬件地址、日志信息，用于识别设备，进行信息推送和安全风控，并申请存储权限，用于下载及缓存相关文件。\n\n" +
                "2.为了帮你更加顺畅使用线上考APP功能和服务，我们可能会申请麦克风、访问相机、相册、摄像头、读写存储等权限。\n\n" +
                "3.上述权限均不会默认或强制开启收集信息。"
        // One more applyPending() follows the last segment, and only then is the accumulated
        // builder put on the TextView and the builder marked created.
        textBuilder.applyPending()
        textBuilder.textView?.text = textBuilder.builder
        textBuilder.isCreated = true

        // Clicks are ignored for 500 ms after the previous one
        val declineLastClick = Ref.LongRef()
        // secondButton declines (kind 0) and firstButton agrees (kind 1). Each has its own
        // LongRef, so a tap on one button does not block the other.
        vb.secondButton.setOnClickListener(
            DebouncedClickListener(declineLastClick, 500L, AgreeClick(0, this), vb.secondButton)
        )
        val agreeLastClick = Ref.LongRef()
        vb.firstButton.setOnClickListener(
            DebouncedClickListener(agreeLastClick, 500L, AgreeClick(1, this), vb.firstButton)
        )
    }

    private fun onCreateContentView(): View? {
        // Assigning vb here is what lets the init block read it after
        // setContentView(onCreateContentView()) returns.
        vb = ConstraintButtonsTextBinding.inflate(LayoutInflater.from(context))
        return vb.root
    }

    /**
     * Kind 0 only reports false. Any other kind calls dismiss() first and then reports true.
     */
    private class AgreeClick(
        private val kind: Int,
        private val owner: PopSplashAgreement
    ) : (View) -> Unit {
        override fun invoke(v: View) {
            when (kind) {
                0 -> owner.onResult(false)
                else -> {
                    owner.dismiss()
                    owner.onResult(true)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
