/*
 * Parses a page whose "content" array holds groups, each with a title, subtitle, icon and a list
 * of FormField rows under "items". The no-argument constructors pass null, so every property stays
 * null.
 */
package app.feed.model

import app.model.form.FormField
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class SectionList : JsonParser {
    var content: List<SectionGroup>? = null
        internal set

    constructor() : this(json = null)
    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            content = parseObjectList(json, "content") { SectionGroup(it) }
        }
    }

    class SectionGroup : SurLy.ItemBean {
        var title: String? = null
            internal set
        var subtitle: String? = null
            internal set
        var icon: String? = null
            internal set
        var items: List<FormField>? = null
            internal set

        constructor() : this(json = null)
        /**
         * A group object that lacks "title", "subtitle" or "icon" gets empty strings from
         * optString, not null.
         */
        constructor(json: JSONObject?) : super(json) {
            if (json != null) {
                items = parseObjectList(json, "items") { FormField(it) }
                title = json.optString("title")
                subtitle = json.optString("subtitle")
                icon = json.optString("icon")
            }
        }
    }
}
