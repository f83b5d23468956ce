/*
 * Centers a success toast with zero vertical offset, using the same settings as ToastStyleFailure.
 */
package app.enroll.pay

import android.view.Gravity
import app.ui.ToastStyle

internal object ToastStyleSuccess : (ToastStyle) -> Unit {
    override fun invoke(style: ToastStyle) {
        style.gravity = Gravity.CENTER
        style.offsetY = 0
    }
}
