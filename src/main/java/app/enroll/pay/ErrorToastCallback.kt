/*
 * Shows an error message string unchanged as a plain toast.
 */
package app.enroll.pay

import app.ui.ToastUtil

internal object ErrorToastCallback : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtil.show(message)
    }
}
