package app.ui.listener.surselect

import app.ui.ToastUtil

/**
 * Failure callback for ApiClient.request that shows the message as a toast.
 */
object ToastShowHandler : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtil.show(message)
    }
}
