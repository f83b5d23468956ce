/*
 * AuthHolder listener for WeChat Pay started from an AcEnrollOrder. onResult toggles the
 * WeChat-launch loading indicator and onFailure toasts the message. onFinish handles success by
 * opening the success screen and posting success with the payment info id.
 */
package app.enroll.pay

import app.callback.AuthHolder
import app.content.PaymentPage
import app.ui.ToastUtil
import com.meldano.xianshangkao.ui.enroll.AcEnrollOrder
import com.meldano.xianshangkao.ui.enroll.AcEnrollPaySuc

internal class WxPayCallback(
    private val order: AcEnrollOrder,
    private val payInfo: PaymentPage
) : AuthHolder.AuthListener {
    /**
     * onStart shows the WeChat-pay-cancelled toast, so cancellation reaches the user through this
     * method rather than onFailure.
     */
    override fun onStart() {
        ToastUtil.show("微信支付取消")
    }

    override fun onResult(loading: Boolean) {
        if (loading) order.showLoading("正在唤起微信...")
        else order.hideLoading()
    }

    override fun onFailure(msg: String) {
        ToastUtil.show(msg)
    }

    override fun onFinish() {
        ToastUtil.show("微信付款成功")
        AcEnrollPaySuc.launch(order, payInfo.info)
        AcEnrollOrder.postPaySucAndFinish(order, payInfo.info?.id)
    }
}
