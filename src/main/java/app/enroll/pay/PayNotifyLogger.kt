/*
 * Passes each message straight to ToastUtil.show, the same way PayFailLogger does.
 */
package app.enroll.pay

import app.ui.ToastUtil

object PayNotifyLogger : (String) -> Unit {
    override fun invoke(msg: String) {
        ToastUtil.show(msg)
    }
}
