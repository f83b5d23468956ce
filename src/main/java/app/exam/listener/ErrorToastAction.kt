/*
 * A stateless singleton usable wherever an error callback of type (String) -> Unit is expected.
 */
package app.exam.listener

import app.ui.ToastUtil

/**
 * Shows the error text as a toast, unchanged.
 */
object ErrorToastAction : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtil.show(message)
    }
}
