/*
 * Parses one page of messages: a Pagination from "page" and a list of MessageItem rows from
 * "content". Each item reads its id from the snake_case key "message_id", keeps every other text
 * field under the same name, and reads "circle" as a boolean flag.
 */
package app.model.feed

import app.model.form.Pagination
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class MessagePage : JsonParser {
    var content: List<MessageItem>? = null
        internal set
    var page: Pagination? = null
        internal set

    constructor() : this(json = null)
    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            page = parseObject(json, "page") { Pagination(it) }
            content = parseObjectList(json, "content") { MessageItem(it) }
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
        /**
         * Unlike every other property here, circle has a public setter, so code outside the module
         * can change it after parsing.
         */
        var circle: Boolean = false

        constructor() : this(json = null)
        constructor(json: JSONObject?) : super(json) {
            if (json != null) {
                // Text keys that are absent from the item give empty strings. An item built with
                // no object keeps all of them null and circle false.
                messageId = json.optString("message_id")
                type = json.optString("type")
                title = json.optString("title")
                time = json.optString("time")
                icon = json.optString("icon")
                url = json.optString("url")
                circle = json.optBoolean("circle")
            }
        }
    }
}
