/*
 * Passes each message unchanged to ToastUtil.show, as a reusable singleton of type (String) ->
 * Unit.
 */
package app.exam.listener

import app.ui.ToastUtil

/**
 * Shows the message as a toast, the same as ErrorToastAction.
 */
object MessageToastAction : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtil.show(message)
    }
}
