/*
 * Holds layout values for a block, all kept as strings exactly as sent: the "bg" value stored as
 * background, a height, and left and right margins read from snake_case keys.
 */
package app.model.form

import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class BackgroundStyle : SurLy.ItemBean {
    var height: String? = null
        internal set
    var marginLeft: String? = null
        internal set
    var marginRight: String? = null
        internal set
    var background: String? = null
        internal set

    constructor() : this(json = null)
    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            // No unit parsing happens here; a numeric height of 12 arrives as the string "12",
            // because optString converts the value to text.
            background = json.optString("bg")
            height = json.optString("height")
            marginLeft = json.optString("margin_left")
            marginRight = json.optString("margin_right")
        }
    }
}
