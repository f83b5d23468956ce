/*
 * Passes each failure message straight to ToastUtil.show as a toast.
 */
package app.enroll.pay

import app.ui.ToastUtil

object PayFailLogger : (String) -> Unit {
    override fun invoke(msg: String) {
        ToastUtil.show(msg)
    }
}
