package app.ui.user.listeners

import app.ui.ToastUtil

object ToastShowAction: (String) -> Unit {
    /**
     * Every message is shown as an error toast, not a plain one.
     */
    override fun invoke(msg: String) = ToastUtil.showError(msg)
}
