/*
 * Shows the result message, then finishes the phone-change activity; the toast is issued before
 * finish is called.
 */
package app.ui.listener.callback

import app.ui.ToastUtil
import com.meldano.xianshangkao.ui.system.AcModifyPhone

internal class FinishAfterResultAction(private val activity: AcModifyPhone) : (app.net.api.ApiClient.ApiResult) -> Unit {
    override fun invoke(result: app.net.api.ApiClient.ApiResult) {
        ToastUtil.showMsg(result.msg)
        activity.finish()
    }
}
