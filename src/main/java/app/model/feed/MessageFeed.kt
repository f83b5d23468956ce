package app.model.feed

import app.model.form.FormField
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class MessageFeed : JsonParser {
    var content: List<MessageSection>? = null
        internal set

    constructor() : this(obj = null)
    constructor(obj: JSONObject?) : super(obj) {
        if (obj != null) {
            content = parseObjectList(obj, "content") { MessageSection(it) }
        }
    }

    /**
     * A titled group of FormField rows, and each row may nest further FormField items.
     */
    class MessageSection : SurLy.ItemBean {
        var items: List<FormField>? = null
            internal set
        var title: String? = null
            internal set

        constructor() : this(obj = null)
        constructor(obj: JSONObject?) : super(obj) {
            if (obj != null) {
                items = parseObjectList(obj, "items") { FormField(it) }
                // title is "" when absent, and null only when built without JSON.
                title = obj.optString("title")
            }
        }
    }
}
