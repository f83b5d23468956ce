/*
 * Handles success on the PayRunnable path. It shows a fixed toast, opens the pay-success screen
 * with payResult.info, then calls postPaySucAndFinish with the order id, which is null when info
 * is null.
 */
package app.enroll.pay

import app.content.PaymentPage
import app.ui.ToastUtil
import com.meldano.xianshangkao.ui.enroll.AcEnrollOrderDe
import com.meldano.xianshangkao.ui.enroll.AcEnrollPaySuc

class PaySuccessCallback(private val activity: AcEnrollOrderDe, private val payResult: PaymentPage) : () -> Unit {
    override fun invoke() {
        ToastUtil.show("支付宝付款成功")
        AcEnrollPaySuc.launch(activity, payResult.info)
        AcEnrollOrderDe.postPaySucAndFinish(activity, payResult.info?.id)
    }
}
