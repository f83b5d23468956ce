/*
 * Shows a toast when run. Any toast stored in ToastUtil.toast is cancelled, and a fresh toast is
 * made from ToastUtil.application and stored back. A copy of the default ToastStyle is then
 * customised by the option block. When the platform or the app's target SDK is below R, the
 * style's gravity, offsets, background, text colour, size and margins are applied to the toast's
 * view; otherwise only duration and text are set. Nothing is shown when ToastUtil.application is
 * null.
 */
package app.ui

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

class ToastRunnable(
    val option: ToastStyle.() -> Unit,
    val duration: Int,
    val message: CharSequence
) : Runnable {

    override fun run() {
        // When no toast is stored yet, an empty one is made just so it can be cancelled.
        val previous = ToastUtil.toast
            ?: ToastUtil.application?.let { Toast.makeText(it, "", Toast.LENGTH_SHORT).also { ToastUtil.toast = it } }
        previous?.cancel()
        ToastUtil.toast = null
        val toast = ToastUtil.application?.let { Toast.makeText(it, "", Toast.LENGTH_SHORT).also { ToastUtil.toast = it } }
        if (toast != null) {
            // 复制一份默认 style
            val defaults = ToastUtil.defaultStyle.value
            val style = ToastStyle().also {
                it.gravity = defaults.gravity
                it.x = defaults.x
                it.y = defaults.y
                it.vPadding = defaults.vPadding
                it.hPadding = defaults.hPadding
                it.txtSize = defaults.txtSize
                it.txtColor = defaults.txtColor
                it.background = defaults.background
            }

            // exec option block
            style.option()

            // Styling is skipped only when both the running platform and the app's target SDK are
            // R or above; a missing application counts as target 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ToastUtil.application?.applicationInfo?.targetSdkVersion ?: 0 >= Build.VERSION_CODES.R) {
                // target API 30+ 时不修改 toast 的 gravity 与 view
            } else {
                toast.setGravity(style.gravity, style.x, style.y)
                toast.view?.apply {
                    // 清除原 view 的 padding, 换上 style 的背景
                    setPadding(0, 0, 0, 0)
                    background = style.background
                    findViewById<TextView>(android.R.id.message)?.apply {
                        setTextColor(style.txtColor)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, style.txtSize)
                        setPadding(0, 0, 0, 0)
                        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                            style.hPadding,
                            style.vPadding,
                            style.hPadding,
                            style.vPadding
                        )
                        layoutParams = this.layoutParams
                    }
                }
            }
            toast.duration = duration
            toast.setText(message)
            toast.show()
        }
    }
}
