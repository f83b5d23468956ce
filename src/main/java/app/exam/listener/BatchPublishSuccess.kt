/*
 * Success callback for ApiClient requests: it shows ret.msg, then posts the fixed string "1" on
 * examOneKeyPublic, so receivers never see the response itself.
 */
package app.exam.listener

import app.net.api.ApiClient
import app.ui.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * After publishing, shows the server message and notifies examOneKeyPublic listeners.
 */
object BatchPublishSuccess : (ApiClient.ApiResult) -> Unit {
    override fun invoke(ret: ApiClient.ApiResult) {
        ToastUtil.showMessage(ret.msg)
        LiveEventBus.get<Any>("examOneKeyPublic").post("1")
    }
}
