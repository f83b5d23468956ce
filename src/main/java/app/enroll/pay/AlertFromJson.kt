/*
 * Wraps a JSONObject into an AcEnrollRecord.Entity.Alert so the constructor can be passed as a
 * JSON-to-Alert function.
 */
package app.enroll.pay

import com.meldano.xianshangkao.ui.enroll.AcEnrollRecord
import org.json.JSONObject

internal object AlertFromJson : (JSONObject) -> AcEnrollRecord.Entity.Alert {
    override fun invoke(json: JSONObject): AcEnrollRecord.Entity.Alert = AcEnrollRecord.Entity.Alert(json)
}
