/*
 * On success, posts a fixed string on the examBeforeTask channel, ignoring the result, and then
 * finishes the task activity.
 */
package app.exam.listener

import com.jeremyliao.liveeventbus.LiveEventBus
import app.net.api.ApiClient
import com.meldano.xianshangkao.ui.exam.AcExamBeforeTask

/**
 * 请求成功后发送 examBeforeTask 事件并结束页面。
 */
class FinishTaskAction(
    private val task: AcExamBeforeTask
) : (ApiClient.ApiResult) -> Unit {
    override fun invoke(result: ApiClient.ApiResult) {
        LiveEventBus.get<Any>("examBeforeTask").post("123")
        task.finish()
    }
}
