/*
 * Shows the result of a face check in a popup: the success flag picks the image, headline, body
 * text and button label, and the given message is shown on failure. The main button reports the
 * flag through onButtonClick and then closes. The other image only closes. The click and dismiss
 * listeners share a local flag that decides whether onDismissed runs, so it fires for every close
 * except one from the main button.
 */
package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.DebouncedClickListener
import app.ui.binding.FrameButtonImageBinding
import com.meldano.xianshangkao.R
import kotlin.jvm.internal.Ref
import razerdp.basepopup.BasePopupWindow

class FaceAuthPop @JvmOverloads constructor(
    context: Context,
    success: Boolean,
    message: String?,
    onButtonClick: (success: Boolean) -> Unit,
    onDismissed: () -> Unit
) : BasePopupWindow(context, 0, 0) {
    /**
     * Assigned by onCreateContentView, which init calls before reading any view, so that call has
     * to stay first in init.
     */
    lateinit var vb: FrameButtonImageBinding
    private fun onCreateContentView(): View {
        vb = FrameButtonImageBinding.inflate(LayoutInflater.from(context), null, false)
        return vb.root
    }

    init {
        setContentView(onCreateContentView())
        setBackgroundColor(-1)
        setOutSideDismiss(false)
        setOverlayNavigationBar(true)
        // 通过按钮关闭时置为 false，关闭后不再回调 onDismissed
        var notifyDismiss = true
        vb.image.setImageResource(
            if (success) R.drawable.face_auth_success
            else R.drawable.face_auth_fail
        )
        vb.secondText.text =
            if (success) "验证成功" else "验证不通过"
        vb.firstText.text =
            if (success) "感谢您的信任与支持" else message ?: "未知错误"
        vb.button.text = if (success) "返回" else "再来一次"
        vb.button.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, {
            // Cleared before dismiss() so the dismiss listener sees false and skips onDismissed.
            notifyDismiss = false
            onButtonClick.invoke(success)
            dismiss()
        }, vb.button))
        // Closes without clearing notifyDismiss, so onDismissed still runs on dismiss.
        vb.imageView.setOnClickListener(DebouncedClickListener(Ref.LongRef(), 500L, {
            dismiss()
        }, vb.imageView))
        // onDismissed runs on every dismiss except one started by the main button.
        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                if (notifyDismiss)
                    onDismissed.invoke()
            }
        })
    }

}
