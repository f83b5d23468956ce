/*
 * A singleton failure callback whose toast never depends on the message it receives.
 */
package app.exam.listener

import app.ui.ToastUtil

/**
 * The server message is ignored; a fixed upload-token failure text is shown.
 */
object UploadTokenFailToast : (String) -> Unit {
    override fun invoke(message: String) {
        ToastUtil.show("获取上传令牌失败")
    }
}
