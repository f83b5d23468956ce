/*
 * Parses a message list into MessageItem entries under "content", PageInfo paging under "page" and
 * an unread count. Unlike the feed and order pages, it uses PageInfo rather than Pagination. Each
 * message can carry its own BannerImage list.
 */
package app.content

import app.paging.PageInfo
import app.model.form.BannerImage
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

/**
 * Description: content 是 message
 */
class MessagePage(json: JSONObject?) : JsonParser(json) {
    var content: List<MessageItem>? = null
    var page: PageInfo? = null
    var unread: Int = 0

    constructor() : this(null)

    init {
        if (json != null) {
            content = parseObjectList(json, "content") { MessageItem(it) }
            page = parseObject(json, "page") { PageInfo(it) }
            // optInt gives 0 when unread is missing, so a value of 0 covers both no unread
            // messages and an absent key.
            unread = json.optInt("unread")
        }
    }

    class MessageItem(json: JSONObject?) : SurLy.ItemBean(json) {
        var title: String? = null
        var avatar: String? = null
        var subtitle: String? = null
        var url: String? = null
        var enroll: String? = null
        var items: List<BannerImage>? = null

        constructor() : this(null)

        init {
            if (json != null) {
                title = json.optString("title")
                avatar = json.optString("avatar")
                json.optString("icon")
                subtitle = json.optString("subtitle")
                url = json.optString("url")
                // Kept as the raw string from the JSON; an absent key gives an empty string.
                enroll = json.optString("enroll")

                // These items are BannerImage entries, not the FormField lists other pages use.
                items = parseObjectList(
                    json,
                    "items"
                ) { BannerImage(it) }
            }
        }

    }
}
