/*
 * Stateless singleton callback that routes failure messages to ToastUtil.showError.
 */
package app.ui.user.listeners

import app.ui.ToastUtil

object ErrorToastAction: (String) -> Unit{
    /**
     * Every message goes to the error toast, whatever its content.
     */
    override fun invoke(msg: String) {
        ToastUtil.showError(msg)
    }
}
