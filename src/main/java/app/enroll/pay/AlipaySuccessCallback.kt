/*
 * Runs once Alipay reports success for an AcEnrollOrder: it shows a success toast, opens the
 * payment-success screen with the payment info, then posts success with the info id.
 */
package app.enroll.pay

import app.content.PaymentPage
import app.ui.ToastUtil
import com.meldano.xianshangkao.ui.enroll.AcEnrollOrder
import com.meldano.xianshangkao.ui.enroll.AcEnrollPaySuc

internal class AlipaySuccessCallback(
    private val order: AcEnrollOrder,
    private val payInfo: PaymentPage
) : () -> Unit {
    override fun invoke() {
        ToastUtil.show("支付宝付款成功")
        AcEnrollPaySuc.launch(order, payInfo.info)
        AcEnrollOrder.postPaySucAndFinish(order, payInfo.info?.id)
    }
}
