/*
 * Parses a menu response: "content" becomes MenuEntry objects, each with display strings, a url
 * and an optional dot marker.
 */
package app.page.model

import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class MenuPage(json: JSONObject? = null) : JsonParser(json) {
    var items: List<MenuEntry>? = null

    init {
        json?.let {
            items = it.parseObjectList("content") { MenuEntry(it) }
        }
    }

    class MenuEntry(json: JSONObject? = null) : SurLy.ItemBean(json) {
        var title: String? = null
        var avatar: String? = null
        var icon: String? = null
        var subtitle: String? = null
        var url: String? = null
        /**
         * False without JSON or when "dot" is missing. dotNumber is read separately from
         * "dot_number", so a number can be present while dot is false.
         */
        var dot: Boolean = false
        var dotNumber: String? = null

        init {
            json?.let {
                title = it.optString("title")
                avatar = it.optString("avatar")
                icon = it.optString("icon")
                subtitle = it.optString("subtitle")
                url = it.optString("url")
                dot = it.optBoolean("dot", false)
                dotNumber = it.optString("dot_number")
            }
        }
    }
}
