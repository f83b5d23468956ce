package app.enroll.pay

import com.meldano.xianshangkao.ui.enroll.AcEnrollOrderDe

internal class PayTypeDeParams(
    private val orderDe: AcEnrollOrderDe,
    private val payType: String
) : (HashMap<String, String>) -> Unit {
    override fun invoke(map: HashMap<String, String>) {
        // Query params go in first, so pay_type overrides any key with the same name.
        orderDe.getQueryMap()?.let { map.putAll(it) }
        map["pay_type"] = payType
    }
}
