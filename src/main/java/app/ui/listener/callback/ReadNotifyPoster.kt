package app.ui.listener.callback

import com.jeremyliao.liveeventbus.LiveEventBus

internal class ReadNotifyPoster(
    private val msg: String
) : (app.net.api.ApiClient.ApiResult) -> Unit{
    override fun invoke(it: app.net.api.ApiClient.ApiResult){
        // The result is ignored; only the captured msg is posted on readNotifyMsg.
        LiveEventBus.get<String>("readNotifyMsg").post(msg)
    }
}
