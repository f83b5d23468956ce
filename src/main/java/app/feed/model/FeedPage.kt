/*
 * Parses a feed response into sections, each with a title, an avatar and a list of items carrying
 * display strings such as title, icon, url and style. FeedPage reads the "content" array into
 * FeedSection objects, and each section reads its "items" array into FeedItem objects, so the
 * whole tree is built in one pass from the constructors. With a null JSON object every field stays
 * null.
 */
package app.feed.model

import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class FeedPage(json: JSONObject? = null) : JsonParser(json) {
    var sections: List<FeedSection>? = null
    var state: String? = null

    init {
        json?.let {
            sections = it.parseObjectList("content") { FeedSection(it) }
            // optString gives an empty string, not null, for a missing key, so these fields are
            // null only when no JSON was passed.
            state = it.optString("state")
        }
    }

    class FeedSection(json: JSONObject? = null) : SurLy.ItemBean(json) {
        var items: List<FeedItem>? = null
        var avatar: String? = null
        var title: String? = null

        init {
            json?.let {
                items = it.parseObjectList("items") { FeedItem(it) }
                avatar = it.optString("avatar")
                title = it.optString("title")
            }
        }
    }

    class FeedItem(json: JSONObject? = null) : JsonParser(json) {
        var title: String? = null
        var subtitle: String? = null
        /**
         * Kept as text; optString also turns a numeric JSON value into its string form.
         */
        var number: String? = null
        var icon: String? = null
        var state: String? = null
        var url: String? = null
        var style: String? = null

        init {
            json?.let {
                title = it.optString("title")
                subtitle = it.optString("subtitle")
                number = it.optString("number")
                icon = it.optString("icon")
                state = it.optString("state")
                url = it.optString("url")
                style = it.optString("style")
            }
        }
    }
}
