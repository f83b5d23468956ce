/*
 * Parses an order list page into OrderItem rows under "content", Pagination under "page" and an
 * optional OrderButton under "button". Each order row carries its own FormField list under
 * "items", along with its status, link and label strings.
 */
package app.content

import app.model.form.FormField
import app.model.form.Pagination
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

/**
 * Description: 订单列表 页面
 */
class OrderPage(json: JSONObject?) : JsonParser(json) {
    var content: List<OrderItem>? = null
    var page: Pagination? = null
    var button: OrderButton? = null

    constructor() : this(null)

    init {
        if (json != null) {
            content = parseObjectList(json, "content") { OrderItem(it) }
            page = parseObject(json, "page") { Pagination(it) }
            button = parseObject(json, "button") { OrderButton(it) }
        }
    }

    class OrderButton(json: JSONObject?) : JsonParser(json) {
        var title: String? = null
        var tips: String? = null
        /**
         * Non-null with a default of false, so a button built without JSON or lacking a disabled
         * key counts as enabled. ContentBlock.ActionButton instead keeps disabled nullable.
         */
        var disabled: Boolean = false

        constructor() : this(null)

        init {
            if (json != null) {
                title = json.optString("title")
                tips = json.optString("tips")
                disabled = json.optBoolean("disabled")
            }
        }
    }


    class OrderItem(json: JSONObject?) : SurLy.ItemBean(json) {
        var items: List<FormField>? = null

        var state: String? = null
        var stateFormat: String? = null
        var url: String? = null
        var icon: String? = null
        var title: String? = null
        var subtitle: String? = null
        var id: String? = null

        constructor() : this(null)

        init {
            if (json != null) {
                // Holds FormField rows, the same type ContentBlock.ContentItem uses for its item
                // and items lists.
                items = parseObjectList(json, "items") { FormField(it) }
                state = json.optString("state")
                // Read from the camelCase key stateFormat, whereas FeedPage.FeedItem reads
                // state_format.
                stateFormat = json.optString("stateFormat")
                url = json.optString("url")
                icon = json.optString("icon")
                title = json.optString("title")
                subtitle = json.optString("subtitle")
                id = json.optString("id")
            }
        }
    }
}
