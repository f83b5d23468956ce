/*
 * AuthHolder listener for WeChat Pay started from an AcEnrollOrderDe screen. onResult toggles the
 * loading indicator and onFailure toasts the message. onFinish shows success, opens the success
 * screen and posts through AcEnrollOrderDe.postPaySucAndFinish.
 */
package app.enroll.pay

import app.callback.AuthHolder
import app.content.PaymentPage
import app.ui.ToastUtil
import com.meldano.xianshangkao.ui.enroll.AcEnrollOrderDe
import com.meldano.xianshangkao.ui.enroll.AcEnrollPaySuc

internal class WxPayDeCallback(
    private val orderDe: AcEnrollOrderDe,
    private val payInfo: PaymentPage
) : AuthHolder.AuthListener {
    /**
     * onStart shows the WeChat-pay-cancelled toast, so a cancelled payment is reported here, not
     * in onFailure.
     */
    override fun onStart() {
        ToastUtil.show("微信支付取消")
    }

    override fun onResult(loading: Boolean) {
        if (loading) orderDe.showLoading("正在唤起微信...")
        else orderDe.hideLoading()
    }

    override fun onFailure(msg: String) {
        ToastUtil.show(msg)
    }

    override fun onFinish() {
        ToastUtil.show("微信付款成功")
        AcEnrollPaySuc.launch(orderDe, payInfo.info)
        AcEnrollOrderDe.postPaySucAndFinish(orderDe, payInfo.info?.id)
    }
}
