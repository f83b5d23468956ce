/*
 * Maps a Boolean loading flag to showing or hiding the Alipay-launch loading indicator on an
 * AcEnrollOrderDe screen.
 */
package app.enroll.pay

import com.meldano.xianshangkao.ui.enroll.AcEnrollOrderDe

internal class AlipayLoadingDeCallback(
    private val orderDe: AcEnrollOrderDe
) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) orderDe.showLoading("正在唤起支付宝...")
        else orderDe.hideLoading()
    }
}
