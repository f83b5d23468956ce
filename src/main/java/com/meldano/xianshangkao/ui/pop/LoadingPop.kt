/*
 * Shows a centered, transparent loading popup that outside touches cannot close. setMessage either
 * shows the given text or hides the label and runs a timer tied to the optional lifecycle owner.
 */
package com.meldano.xianshangkao.ui.pop

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.pop.upload.LoadingVisibleCallback
import app.pop.upload.TimerDismissListener
import app.ui.binding.LabelFrameBinding
import com.evvelio.alibx.ITimer
import razerdp.basepopup.BasePopupWindow

class LoadingPop @JvmOverloads constructor(
    context: Context,
    private val lifecycleOwner: LifecycleOwner?
) : BasePopupWindow(context, 0, 0) {
    lateinit var vb: LabelFrameBinding
    private fun onCreateContentView(): View {
        vb = LabelFrameBinding.inflate(LayoutInflater.from(context), null, false)
        return vb.root
    }

    init {
        setContentView(onCreateContentView())
        setBackgroundColor(0)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
    }

    /**
     * Returns this so calls can be chained. Null and empty text both take the timer branch, and
     * that timer is handed to the dismiss listener so closing the popup reaches it.
     */
    fun setMessage(content: CharSequence?): LoadingPop {
        if (content.isNullOrEmpty()) {
            vb.label.visibility = View.GONE
            // 无提示文字时使用计时器，弹窗关闭时交给 TimerDismissListener
            ITimer(LoadingVisibleCallback(this), 1000).apply {
                start(lifecycleOwner)
            }.let {
                setOnDismissListener(TimerDismissListener(it))
            }
        } else {
            vb.label.visibility = View.VISIBLE
            vb.label.text = content
        }
        return this
    }
}
