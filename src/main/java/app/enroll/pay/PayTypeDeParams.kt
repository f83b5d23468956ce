/*
 * Builds pay request parameters for an AcEnrollOrderDe screen from its queryMap plus a pay type.
 */
package app.enroll.pay

import com.meldano.xianshangkao.ui.enroll.AcEnrollOrderDe

internal class PayTypeDeParams(
    private val orderDe: AcEnrollOrderDe,
    private val payType: String?
) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(map: HashMap<String, Any?>) {
        orderDe.queryMap?.let { map.putAll(it) }
        // This is written after putAll, so it replaces any pay_type copied from queryMap; a null
        // payType is stored as null.
        map["pay_type"] = payType
    }
}
