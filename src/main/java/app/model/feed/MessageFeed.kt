/*
 * Parses a message feed into titled sections, each holding FormField rows from its "items" array.
 * The root keeps only the section list from "content".
 */
package app.model.feed

import app.model.form.FormField
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class MessageFeed : JsonParser {
    var content: List<MessageSection>? = null
        internal set

    constructor() : this(json = null)
    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            content = parseObjectList(json, "content") { MessageSection(it) }
        }
    }

    /**
     * Each section is built from one element of the "content" array. A missing "title" becomes an
     * empty string.
     */
    class MessageSection : SurLy.ItemBean {
        var items: List<FormField>? = null
            internal set
        var title: String? = null
            internal set

        constructor() : this(json = null)
        constructor(json: JSONObject?) : super(json) {
            if (json != null) {
                items = parseObjectList(json, "items") { FormField(it) }
                title = json.optString("title")
            }
        }
    }
}
