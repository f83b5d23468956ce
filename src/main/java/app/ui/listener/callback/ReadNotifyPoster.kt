package app.ui.listener.callback

import com.jeremyliao.liveeventbus.LiveEventBus

internal class ReadNotifyPoster(
    private val messageId: String
) : (app.net.api.ApiClient.ApiResult) -> Unit{
    override fun invoke(result: app.net.api.ApiClient.ApiResult){
        // The result is ignored; only the captured messageId is posted on readNotifyMsg.
        LiveEventBus.get<String>("readNotifyMsg").post(messageId)
    }
}
