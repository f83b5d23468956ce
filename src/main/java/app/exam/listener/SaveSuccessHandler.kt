/*
 * Runs after a successful save. It toasts the server message and posts on the "examResultSaveSuc"
 * bus channel. Then it shows the loading state if the layout is found and reloads the preview
 * through loadPreview.
 */
package app.exam.listener

import app.net.api.ApiClient
import app.ui.ToastUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.exam.AcExamingDe
import com.meldano.xianshangkao.ui.cus.StateLayout

class SaveSuccessHandler(private val activity: AcExamingDe) : (ApiClient.ApiResult) -> Unit {
    override fun invoke(ret: ApiClient.ApiResult) {
        ToastUtil.showMessage(ret.msg)
        LiveEventBus.get<Any>("examResultSaveSuc").post("123")
        activity.findViewById<StateLayout>(R.id.state_layout)?.showLoading()
        activity.loadPreview()
    }
}
