package app.model.feed

import app.model.form.Pagination
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

/**
 * One page of messages: "page" holds the pagination and "content" the items.
 */
class MessagePage : JsonParser {
    var content: List<MessageItem>? = null
        internal set
    var page: Pagination? = null
        internal set

    constructor() : this(obj = null)
    constructor(obj: JSONObject?) : super(obj) {
        if (obj != null) {
            page = parseObject(obj, "page") { Pagination(it) }
            content = parseObjectList(obj, "content") { MessageItem(it) }
        }
    }

    class MessageItem : SurLy.ItemBean {
        var icon: String? = null
            internal set
        var messageId: String? = null
            internal set
        var time: String? = null
            internal set
        var title: String? = null
            internal set
        var type: String? = null
            internal set
        var url: String? = null
            internal set
        var circle: Boolean = false

        constructor() : this(obj = null)
        /**
         * With JSON present, each string field becomes "" rather than null when its key is
         * missing, and circle becomes false.
         */
        constructor(obj: JSONObject?) : super(obj) {
            if (obj != null) {
                // The JSON key is snake_case "message_id".
                messageId = obj.optString("message_id")
                type = obj.optString("type")
                title = obj.optString("title")
                time = obj.optString("time")
                icon = obj.optString("icon")
                url = obj.optString("url")
                circle = obj.optBoolean("circle")
            }
        }
    }
}
