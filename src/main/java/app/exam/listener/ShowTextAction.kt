/*
 * Hands the message straight to ToastUtil.show, same as ShowMessageAction.
 */
package app.exam.listener

import app.ui.ToastUtil

/**
 * 显示文本消息。
 */
object ShowTextAction : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtil.show(message)
    }
}
