/*
 * Maps a Boolean loading flag to showing or hiding the Alipay-launch loading indicator on an
 * AcEnrollOrder screen.
 */
package app.enroll.pay

import com.meldano.xianshangkao.ui.enroll.AcEnrollOrder

internal class AlipayLoadingCallback(
    private val order: AcEnrollOrder
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) order.showLoading("正在唤起支付宝...")
        else order.hideLoading()
    }
}
