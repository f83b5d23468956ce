package app.feed.model

import app.model.form.FormField
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class SectionList : JsonParser {
    var content: List<SectionGroup>? = null
        internal set

    constructor() : this(obj = null)
    constructor(obj: JSONObject?) : super(obj) {
        if (obj != null) {
            content = parseObjectList(obj, "content") { SectionGroup(it) }
        }
    }

    /**
     * A titled group with subtitle and icon. Its rows are FormField items that may nest further.
     */
    class SectionGroup : SurLy.ItemBean {
        var title: String? = null
            internal set
        var subtitle: String? = null
            internal set
        var icon: String? = null
            internal set
        var items: List<FormField>? = null
            internal set

        constructor() : this(obj = null)
        constructor(obj: JSONObject?) : super(obj) {
            if (obj != null) {
                // title, subtitle and icon fall back to "" when their keys are missing.
                items = parseObjectList(obj, "items") { FormField(it) }
                title = obj.optString("title")
                subtitle = obj.optString("subtitle")
                icon = obj.optString("icon")
            }
        }
    }
}
