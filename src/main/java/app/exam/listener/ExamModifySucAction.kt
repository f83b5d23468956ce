/*
 * After a successful score edit, shows the page content again, reloads its data and toasts the
 * server message.
 */
package app.exam.listener

import app.net.api.ApiClient
import app.ui.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.exam.AcSExamModifyDe

/**
 * 编辑评分更新成功回调。
 */
class ExamModifySucAction(
    private val activity: AcSExamModifyDe
) : (ApiClient.ApiResult) -> Unit {
    override fun invoke(result: ApiClient.ApiResult) {
        activity.findViewById<StateLayout?>(R.id.sl)?.showContent()
        activity.loadData()
        ToastUtil.showMessage(result.msg)
        // Posts the id from the activity's queryMap, which may be null, on the examModifySuc
        // channel.
        LiveEventBus.get<Any>("examModifySuc").post(activity.queryMap?.get("id"))
    }
}
