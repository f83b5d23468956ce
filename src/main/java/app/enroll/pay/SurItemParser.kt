/*
 * Builds a SurLy.ItemBean from a JSONObject, for use as a JSON parsing function.
 */
package app.enroll.pay

import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

internal object SurItemParser : (JSONObject) -> SurLy.ItemBean {
    override fun invoke(json: JSONObject): SurLy.ItemBean = SurLy.ItemBean(json)
}
