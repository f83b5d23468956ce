/*
 * Parses a tab bar: a list of TabItem entries from "content", plus the title of a single button
 * read straight from the nested "button" object instead of through a separate model class.
 */
package app.feed.model

import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class TabPage : JsonParser {
    var content: List<TabItem>? = null
        internal set
    var buttonTitle: String? = null
        internal set

    constructor() : this(json = null)
    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            content = parseObjectList(json, "content") { TabItem(it) }
            // If "button" is absent or is not an object, optJSONObject returns null and the safe
            // call leaves buttonTitle null. For {"button":{}} the title becomes an empty string.
            buttonTitle = json.optJSONObject("button")?.optString("title")
        }
    }

    class TabItem : SurLy.ItemBean {
        var title: String? = null
            internal set
        var active: Boolean = false
            internal set
        var disabled: Boolean = false
            internal set

        constructor() : this(json = null)
        constructor(json: JSONObject?) : super(json) {
            if (json != null) {
                title = json.optString("title")
                // A missing "active" or "disabled" reads as false, which matches the declared
                // defaults.
                active = json.optBoolean("active")
                disabled = json.optBoolean("disabled")
            }
        }
    }
}
