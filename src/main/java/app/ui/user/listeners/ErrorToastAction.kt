package app.ui.user.listeners

import app.ui.ToastUtil

object ErrorToastAction: (String) -> Unit{
    override fun invoke(msg: String) {
        // Only shows an error toast; nothing is written to a log.
        ToastUtil.showError(msg)
    }
}
