/*
 * Ties a publish response to one AcSExamModifyDe screen: the screen reloads its own data and then
 * announces the change on examPublicSuc. The safe call on findViewById lets the reload and the
 * post go ahead even when the layout has no R.id.sl view.
 */
package app.exam.listener

import app.net.api.ApiClient
import app.ui.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.exam.AcSExamModifyDe

class ExamPublishSuccess(private val activity: AcSExamModifyDe) : (ApiClient.ApiResult) -> Unit {
    override fun invoke(ret: ApiClient.ApiResult) {
        // Shows loading and reloads first, then toasts and posts queryMap's id, which may be null.
        activity.findViewById<StateLayout>(R.id.sl)?.showLoading()
        activity.loadData()
        ToastUtil.showMessage(ret.msg)
        LiveEventBus.get<Any>("examPublicSuc").post(activity.queryMap?.get("id"))
    }
}
