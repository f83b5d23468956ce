/*
 * Describes one form input parsed from JSON: its option list, labels such as title, suffix,
 * placeholder and help, its type, and whether it is a default field.
 */
package app.page.model

import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class FormField(json: JSONObject? = null) : SurLy.ItemBean(json) {
    var options: List<FormOption>? = null
    var title: String? = null
    var suffix: String? = null
    var placeholder: String? = null
    var valueTitle: String? = null
    var help: String? = null
    var demo: String? = null
    var type: String? = null

    /**
     * True both without JSON and when "is_default" is missing; for example {"is_default": false}
     * gives false but {} gives true.
     */
    var isDefault: Boolean? = true

    init {
        json?.let {
            options = it.parseObjectList("options") { FormOption(it) }
            title = it.optString("title")
            suffix = it.optString("suffix")
            placeholder = it.optString("placeholder")
            // Read from the snake_case key "value_title".
            valueTitle = it.optString("value_title")
            help = it.optString("help")
            demo = it.optString("demo")
            type = it.optString("type")
            isDefault = it.optBoolean("is_default", true)
        }
    }
}
