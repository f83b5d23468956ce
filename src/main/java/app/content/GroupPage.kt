/*
 * Parses a grouped page into two levels: each GroupSection under "content" has a title and a list
 * of GroupLink entries under "items", and each link holds a url and a title.
 */
package app.content

import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

/**
 * Description:  content 是 group
 */
class GroupPage(json: JSONObject?) : JsonParser(json) {

    var content: List<GroupSection>? = null

    constructor() : this(null)

    init {
        if (json != null) {
            content = parseObjectList(json, "content") { GroupSection(it) }
        }
    }


    class GroupSection(json: JSONObject?) : SurLy.ItemBean(json) {
        var items: List<GroupLink>? = null
        var title: String? = null

        constructor() : this(null)

        init {
            if (json != null) {
                items = parseObjectList(json, "items") { GroupLink(it) }
                title = json.optString("title")
            }
        }
    }


    class GroupLink(json: JSONObject?) : SurLy.ItemBean(json) {
        var url: String? = null
        var title: String? = null

        constructor() : this(null)

        init {
            if (json != null) {
                // A missing url or title reads as an empty string rather than null.
                url = json.optString("url")
                title = json.optString("title")
                json.optString("subtitle")
            }
        }
    }
}
