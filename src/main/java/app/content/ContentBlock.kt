/*
 * Turns a page's JSON into a list of ContentItem entries, an optional ActionButton and a button
 * title. List and object fields are built by the inherited parseObjectList and parseObject
 * helpers, and scalar fields are read with org.json's opt methods. Each class fills its fields
 * only when given a non-null JSONObject, so a no-arg instance keeps every default: nulls, with fit
 * left true.
 */
package app.content

import app.model.form.FormField
import app.model.form.FormOption
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

/**
 * Description: 页面的通用 content
 */
class ContentBlock(json: JSONObject?) : JsonParser(json) {
    var content: List<ContentItem>? = null
    var button: ActionButton? = null
    var buttonTitle: String? = null

    constructor() : this(null)

    init {
        if (json != null) {
            content = parseObjectList(json, "content") { ContentItem(it) }
            button = parseObject(json, "button") { ActionButton(it) }
            // optString yields an empty string for a missing key, so after parsing a non-null
            // object buttonTitle is not null.
            buttonTitle = json.optString("button_title")
        }
    }


    class ContentItem(json: JSONObject?) : SurLy.ItemBean(json) {
        var options: List<FormOption>? = null
        var item: List<FormField>? = null
        var items: List<FormField>? = null
        var id: String? = null
        var url: String? = null
        var title: String? = null
        var subtitle: String? = null
        var state: String? = null
        var stateColor: String? = null
        var icon: String? = null
        var fitTips: String? = null

        /**
         * 默认填充
         */
        var fit = true

        constructor() : this(null)

        init {
            if (json != null) {
                options = parseObjectList(json, "options") { FormOption(it) }
                item = parseObjectList(json, "item") { FormField(it) }
                items = parseObjectList(json, "items") { FormField(it) }
                id = json.optString("id")
                url = json.optString("url")
                title = json.optString("title")
                subtitle = json.optString("subtitle")
                state = json.optString("state")
                // Read under the camelCase key stateColor, while fitTips below comes from the
                // snake-case key fit_tips.
                stateColor = json.optString("stateColor")
                icon = json.optString("icon")
                fitTips = json.optString("fit_tips")
                // The fallback of true matches the field default, so a missing fit key leaves
                // content filled; only an explicit false turns it off.
                fit = json.optBoolean("fit", true)
            }
        }
    }

    class ActionButton(json: JSONObject?) : JsonParser(json) {
        var title: String? = null
        var url: String? = null
        var tips: String? = null
        /**
         * Null only for a button built without JSON; with JSON, a missing disabled key reads as
         * false.
         */
        var disabled: Boolean? = null

        constructor() : this(null)

        init {
            if (json != null) {
                title = json.optString("title")
                url = json.optString("url")
                tips = json.optString("tips")
                disabled = json.optBoolean("disabled")
            }
        }
    }
}
