/*
 * Turns a payment API result into the next step. When jump is "1", it opens the pay-success screen
 * and calls postPaySucAndFinish at once. Otherwise it reads payInfo and does one of two things. It
 * may fill and send a WeChat PayReq, with a WxPayDeCallback kept in the shared AuthHolder. Or it
 * runs a PayRunnable on a new thread with loading, success and failure callbacks.
 */
package app.enroll.pay

import app.callback.AuthHolder
import app.callback.PayRunnable
import app.content.PaymentPage
import app.net.api.ApiClient
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.meldano.xianshangkao.ui.enroll.AcEnrollOrderDe
import com.meldano.xianshangkao.ui.enroll.AcEnrollPaySuc

class PayResultHandler2(private val activity: AcEnrollOrderDe) : (ApiClient.ApiResult) -> Unit {
    override fun invoke(ret: ApiClient.ApiResult) {
        val payResult = PaymentPage(ret.data)
        if (payResult.jump == "1") {
            AcEnrollPaySuc.launch(activity, payResult.info)
            AcEnrollOrderDe.postPaySucAndFinish(activity, payResult.info?.id)
        } else {
            // Listeners get the order id only when the payment succeeds, through postPaySucAndFinish.
            // Without payInfo nothing more happens.
            val payInfo = payResult.payInfo ?: return
            // Pay type "1" goes through WeChat Pay, anything else through Alipay
            if (payInfo.payType == "1") {
                val appId = payInfo.appId
                val partnerId = payInfo.partnerId
                val prepayId = payInfo.prepayId
                val packageValue = payInfo.packageValue
                val nonceStr = payInfo.nonceStr
                val timestamp = payInfo.timestamp
                val sign = payInfo.sign
                val payReq = PayReq()
                val listener = WxPayDeCallback(activity, payResult)
                // AuthHolder.token keeps its previous value when appId is null, while the listener
                // is replaced on every WeChat payment, so only the latest one is held.
                if (appId != null) AuthHolder.token = appId
                AuthHolder.listener = listener
                // The listener gets true here, before the PayReq is filled or sent.
                listener.onResult(true)
                payReq.appId = appId
                payReq.partnerId = partnerId
                payReq.prepayId = prepayId
                payReq.packageValue = packageValue
                payReq.nonceStr = nonceStr
                payReq.timeStamp = timestamp
                payReq.sign = sign
                // The API object is created and registered with the same appId that went into the
                // PayReq before sendReq is called.
                val iwxapi = WXAPIFactory.createWXAPI(activity, appId)
                iwxapi.registerApp(appId)
                iwxapi.sendReq(payReq)
            } else {
                val orderInfo = payInfo.pay
                val loadingListener = AlipayLoadingDeCallback(activity)
                val successListener = PaySuccessCallback(activity, payResult)
                val failListener = PayFailLogger
                // Loading is switched on before the thread starts, and stopping it is left to the
                // callbacks handed to PayRunnable.
                loadingListener.invoke(true)
                if (activity == null) {
                    loadingListener.invoke(false)
                    failListener.invoke("支付宝付款失败!!")
                } else {
                    // PayRunnable runs on a plain new thread, not the caller's, and gets orderInfo
                    // together with all three callbacks.
                    Thread(PayRunnable(activity, orderInfo, loadingListener, successListener, failListener)).start()
                }
            }
        }
    }
}
