/*
 * Failure callback, used for Alipay, that shows the message as a plain toast.
 */
package app.enroll.pay

import app.ui.ToastUtil

internal object ToastMessageCallback : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtil.show(message)
    }
}
