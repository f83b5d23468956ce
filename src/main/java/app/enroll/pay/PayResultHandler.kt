/*
 * Handles the server response to a pay request for an AcEnrollOrder. It parses the data into a
 * PaymentPage and takes one of three paths. If jump is "1" it goes straight to the success screen.
 * Otherwise it starts WeChat Pay through the WeChat SDK with a WxPayCallback set as AuthHolder's
 * listener, or starts Alipay on a worker thread through PayRunnable using this package's Alipay
 * callbacks.
 */
package app.enroll.pay

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.callback.PayRunnable
import app.callback.AuthHolder
import app.content.PaymentPage
import app.net.api.ApiClient.ApiResult
import com.meldano.xianshangkao.ui.enroll.AcEnrollOrder
import com.meldano.xianshangkao.ui.enroll.AcEnrollPaySuc

internal class PayResultHandler(
    private val order: AcEnrollOrder
) : (ApiResult) -> Unit {
    override fun invoke(result: ApiResult) {
        val payInfo = PaymentPage(result.data)
        // jump == "1" skips any client-side payment, so the success screen opens and success is
        // posted at once.
        if (payInfo.jump == "1") {
            AcEnrollPaySuc.launch(order, payInfo.info)
            AcEnrollOrder.postPaySucAndFinish(order, payInfo.info?.id)
            return
        }
        // "enrollPaySuc" is posted only once WeChat or Alipay reports success (postPaySucAndFinish
        // in their callbacks), so a failed or cancelled payment leaves the order unpaid.
        // Without payInfo nothing further happens and no loading is shown.
        payInfo.payInfo?.let { pi ->
            if (pi.payType == "1") {
                // pay_type "1" selects WeChat; any other value, null included, takes the Alipay
                // branch below.
                val appId = pi.appId
                val partnerId = pi.partnerId
                val prepayId = pi.prepayId
                val packageValue = pi.packageValue
                val nonceStr = pi.nonceStr
                val timestamp = pi.timestamp
                val sign = pi.sign
                val cb = WxPayCallback(order, payInfo)
                // The appId is stored only when non-null, and cb becomes the AuthHolder listener
                // before sendReq, so the listener is already in place when anything reports back
                // through AuthHolder.
                appId?.let { AuthHolder.token = it }
                AuthHolder.listener = cb
                // Shows the WeChat-launch loading indicator before the SDK request goes out.
                cb.onResult(true)
                val req = PayReq().apply {
                    this.appId = appId
                    this.partnerId = partnerId
                    this.prepayId = prepayId
                    this.packageValue = packageValue
                    this.nonceStr = nonceStr
                    this.timeStamp = timestamp
                    this.sign = sign
                }
                // The WXAPI is created and registered with the appId from the server response
                // before sendReq opens WeChat with the signed PayReq.
                val wxApi: IWXAPI = WXAPIFactory.createWXAPI(order, appId)
                wxApi.registerApp(appId)
                wxApi.sendReq(req)
            } else {
                val pay = pi.pay
                val loadingCb = AlipayLoadingCallback(order)
                val sucCb = AlipaySuccessCallback(order, payInfo)
                val failCb = ToastMessageCallback
                // Loading is shown first, and PayRunnable receives loadingCb, sucCb and failCb to
                // carry on from there.
                loadingCb(true)
                if (order == null) {
                    loadingCb(false)
                    failCb("支付宝付款失败!!")
                } else {
                    // PayRunnable runs on a new thread, not on the thread that handled the
                    // response.
                    Thread(PayRunnable(order, pay, loadingCb, sucCb, failCb)).start()
                }
            }
        }
    }
}
