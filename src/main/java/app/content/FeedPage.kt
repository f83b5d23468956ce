/*
 * Parses a feed page into FeedItem entries under "content" and Pagination data under "page", both
 * built through the inherited parse helpers and only when the JSON is non-null.
 */
package app.content

import app.model.form.Pagination
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

/**
 * Description: content 是 feed
 */
class FeedPage(json: JSONObject?) : JsonParser(json) {
    var content: List<FeedItem>? = null
    var page: Pagination? = null

    constructor() : this(null)

    init {
        if (json != null) {
            content = parseObjectList(json, "content") { FeedItem(it) }
            page = parseObject(json, "page") { Pagination(it) }
        }
    }

    class FeedItem(json: JSONObject?) : SurLy.ItemBean(json) {
        var title: String? = null
        var createTime: String? = null
        var avatar: String? = null
        var categoryName: String? = null
        var state: String? = null
        var stateFormat: String? = null
        var url: String? = null
        var memberId: String? = null
        var id: String? = null
        var remark: String? = null

        constructor() : this(null)
        init {
            if (json != null) {
                // Every field uses optString, so a parsed item holds empty strings, not nulls, for
                // missing keys; only a no-arg FeedItem keeps nulls.
                title = json.optString("title")
                // Feed keys are snake case (create_time, category_name, state_format, member_id)
                // and map to camelCase fields.
                createTime = json.optString("create_time")
                avatar = json.optString("avatar")
                categoryName = json.optString("category_name")
                state = json.optString("state")
                stateFormat = json.optString("state_format")
                url = json.optString("url")
                memberId = json.optString("member_id")
                id = json.optString("id")
                remark = json.optString("remark")
            }
        }
    }
}
