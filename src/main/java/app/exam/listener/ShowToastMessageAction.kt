/*
 * A singleton of type (String) -> Unit, interchangeable with ErrorToastAction and
 * MessageToastAction, since all three only call ToastUtil.show.
 */
package app.exam.listener

import app.ui.ToastUtil

/**
 * 显示 Toast 消息。
 */
object ShowToastMessageAction : (String) -> Unit {
    /**
     * Shows the message as a toast through ToastUtil.show.
     */
    override fun invoke(message: String) {
        ToastUtil.show(message)
    }
}
