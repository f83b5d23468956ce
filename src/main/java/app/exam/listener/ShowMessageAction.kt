/*
 * Passes the message unchanged to ToastUtil.show, as ShowTextAction does.
 */
package app.exam.listener

import app.ui.ToastUtil

/**
 * 显示短消息 Toast。
 */
object ShowMessageAction : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtil.show(message)
    }
}
