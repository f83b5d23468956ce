package app.exam.listener

import app.ui.ToastUtil

/**
 * 显示 Toast 消息。
 */
object ShowToastAction : (String) -> Unit {
    /**
     * Forwards the message to ToastUtil.show unchanged; ConfirmPopAction hands it to
     * ApiClient.request.
     */
    override fun invoke(message: String) {
        ToastUtil.show(message)
    }
}
