package app.exam.listener

import app.ui.ToastUtil

/**
 * 显示 Toast 消息。
 */
object ShowLogAction : (String) -> Unit {
    /**
     * Shows a toast through ToastUtil.show; nothing is written to a log.
     */
    override fun invoke(message: String) {
        ToastUtil.show(message)
    }
}
