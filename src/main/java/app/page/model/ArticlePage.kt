/*
 * Parses an article list response: the "content" array becomes ArticleItem objects, each reading
 * title, avatar and url with optString, so a missing key yields an empty string. Without JSON,
 * items stays null.
 */
package app.page.model

import app.model.form.Pagination
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class ArticlePage(json: JSONObject? = null) : JsonParser(json) {
    var items: List<ArticleItem>? = null

    init {
        json?.let {
            items = it.parseObjectList("content") { ArticleItem(it) }
            it.parseObject("pageinfo") { Pagination(it) }
        }
    }

    class ArticleItem(json: JSONObject? = null) : SurLy.ItemBean(json) {
        var title: String? = null
        var avatar: String? = null
        var url: String? = null

        init {
            json?.let {
                title = it.optString("title")
                avatar = it.optString("avatar")
                url = it.optString("url")
            }
        }
    }
}
