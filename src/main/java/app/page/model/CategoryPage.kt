/*
 * Parses a category response into groups: "content" becomes CategoryGroup objects, and each
 * group's "items" array becomes CategoryItem objects. With no JSON, groups, and a group's items,
 * stay null.
 */
package app.page.model

import app.model.form.CategoryItem
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class CategoryPage(json: JSONObject? = null) : JsonParser(json) {
    var groups: List<CategoryGroup>? = null

    init {
        json?.let {
            groups = it.parseObjectList("content") { CategoryGroup(it) }
        }
    }

    class CategoryGroup(json: JSONObject? = null) : SurLy.ItemBean(json) {
        var items: List<CategoryItem>? = null

        init {
            json?.let {
                items = it.parseObjectList("items") { CategoryItem(it) }
                it.optString("title")
                it.optString("avatar")
                it.optString("url")
            }
        }
    }
}
