package app.exam.listener

import app.ui.ToastUtil

/**
 * Shows the message as a toast, the same as ErrorToastAction.
 */
object MessageToastAction : (String) -> Unit {
    override fun invoke(it: String) {
        ToastUtil.show(it)
    }
}
