/*
 * One section of a form: a title, a subtitle and its fields, built as FormField objects from the
 * "items" array; all stay null without JSON.
 */
package app.page.model

import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class FormSection(json: JSONObject? = null) : SurLy.ItemBean(json) {
    var fields: List<FormField>? = null
    var title: String? = null
    var subtitle: String? = null

    init {
        json?.let {
            fields = it.parseObjectList("items") { FormField(it) }
            title = it.optString("title")
            subtitle = it.optString("subtitle")
        }
    }
}
