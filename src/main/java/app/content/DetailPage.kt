/*
 * Maps a detail page's JSON into DetailSection entries and three optional sub-pages. Special, desc
 * and recruit are each parsed as a full DetailPage, so the structure nests as deep as the JSON
 * does. Sections carry their own DetailEntry list under "items". Every class reads fields only
 * from a non-null object and is declared Serializable alongside its base class.
 */
package app.content

import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import java.io.Serializable
import org.json.JSONObject

/**
 * Description: 详情
 */
class DetailPage(json: JSONObject?) : JsonParser(json), Serializable {
    var content: List<DetailSection>? = null
    var special: DetailPage? = null
    var description: DetailPage? = null
    var recruit: DetailPage? = null

    constructor() : this(null)

    init {
        if (json != null) {
            content = parseObjectList(json, "content") { DetailSection(it) }
            // Each nested DetailPage runs this same init on its sub-object, so a sub-page can
            // carry its own content and further special, desc or recruit pages.
            special = parseObject(json, "special") { DetailPage(it) }
            // The JSON key is desc, stored in the description field.
            description = parseObject(json, "desc") { DetailPage(it) }
            recruit = parseObject(json, "recruit") { DetailPage(it) }
        }
    }

    class DetailSection(json: JSONObject?) : SurLy.ItemBean(json), Serializable {
        var items: List<DetailEntry>? = null
        var title: String? = null
        var avatar: String? = null
        var subtitle: String? = null
        var enroll: String? = null
        var url: String? = null
        var icon: String? = null
        /**
         * A plain string here, unlike the page-level content, which is a list of sections.
         */
        var content: String? = null
        var time: String? = null

        constructor() : this(null)

        init {
            if (json != null) {
                items = parseObjectList(
                    json,
                    "items"
                ) { DetailEntry(it) }
                title = json.optString("title")
                json.optString("id")
                url = json.optString("url")
                icon = json.optString("icon")
                enroll = json.optString("enroll")
                avatar = json.optString("avatar")
                subtitle = json.optString("subtitle")
                content = json.optString("content")
                time = json.optString("time")
            }
        }
    }

    class DetailEntry(json: JSONObject?) : SurLy.ItemBean(json), Serializable {

        var title: String? = null
        var url: String? = null
        /**
         * Null only for an entry built without JSON; with JSON, a missing active key reads as
         * false.
         */
        var active: Boolean? = null

        constructor() : this(null)

        init {
            if (json != null) {
                title = json.optString("title")
                url = json.optString("url")
                active = json.optBoolean("active")
                json.optString("subtitle")
                json.optString("icon")
                json.optString("content")
            }
        }
    }
}
