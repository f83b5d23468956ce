/*
 * After a successful submit, shows the page content again, reloads its data and toasts the server
 * message; unlike ExamModifySucAction it posts no event.
 */
package app.exam.listener

import app.net.api.ApiClient
import app.ui.ToastUtil
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.StateLayout
import com.meldano.xianshangkao.ui.exam.AcSExamModifyDe

/**
 * 请求成功回调：刷新页面并提示消息。
 */
class ExamSubmitSucAction(
    private val activity: AcSExamModifyDe
) : (ApiClient.ApiResult) -> Unit {
    override fun invoke(result: ApiClient.ApiResult) {
        activity.findViewById<StateLayout?>(R.id.sl)?.showContent()
        activity.loadData()
        ToastUtil.showMessage(result.msg)
    }
}
