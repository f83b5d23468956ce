/*
 * Builds pay request parameters for an AcEnrollOrder screen from its queryMap plus a pay type.
 */
package app.enroll.pay

import com.meldano.xianshangkao.ui.enroll.AcEnrollOrder

internal class PayTypeParams(
    private val order: AcEnrollOrder,
    private val payType: String?
) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(map: HashMap<String, Any?>) {
        order.queryMap?.let { map.putAll(it) }
        // This is set after putAll, so it overrides any pay_type key from queryMap.
        map["pay_type"] = payType
    }
}
