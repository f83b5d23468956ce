/*
 * Styles a toast to appear in the screen center with no vertical offset.
 */
package app.enroll.pay

import android.view.Gravity
import app.ui.ToastStyle

internal object ToastStyleFailure : (ToastStyle) -> Unit {
    override fun invoke(style: ToastStyle) {
        style.gravity = Gravity.CENTER
        style.offsetY = 0
    }
}
