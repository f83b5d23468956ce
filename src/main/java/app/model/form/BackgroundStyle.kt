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

    constructor() : this(obj = null)
    constructor(obj: JSONObject?) : super(obj) {
        if (obj != null) {
            // The JSON key is "bg". Height and margins are kept as text, so a number 12 becomes
            // "12".
            background = obj.optString("bg")
            height = obj.optString("height")
            marginLeft = obj.optString("margin_left")
            marginRight = obj.optString("margin_right")
        }
    }
}
