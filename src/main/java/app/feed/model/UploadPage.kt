package app.feed.model

import app.model.form.FormField
import app.model.form.UploadInfo
import app.network.JsonParser
import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class UploadPage : JsonParser {
    var content: List<UploadSection>? = null
        internal set
    var uploadInfo: UploadInfo? = null
        internal set

    constructor() : this(obj = null)
    constructor(obj: JSONObject?) : super(obj) {
        if (obj != null) {
            content = parseObjectList(obj, "content") { UploadSection(it) }
            // Unlike FormField, this UploadInfo keeps the "dir" found inside "uploadInfo", and
            // nothing here overwrites it.
            uploadInfo = parseObject(obj, "uploadInfo") { UploadInfo(it) }
        }
    }

    /**
     * Sections with a cover image and link. Rows are FormField items, and each row may carry its
     * own uploadInfo.
     */
    class UploadSection : SurLy.ItemBean {
        var title: String? = null
            internal set
        var icon: String? = null
            internal set
        var url: String? = null
            internal set
        var cover: String? = null
            internal set
        var items: List<FormField>? = null
            internal set

        constructor() : this(obj = null)
        constructor(obj: JSONObject?) : super(obj) {
            if (obj != null) {
                items = parseObjectList(obj, "items") { FormField(it) }
                title = obj.optString("title")
                obj.optString("subtitle")
                icon = obj.optString("icon")
                url = obj.optString("url")
                cover = obj.optString("cover")
            }
        }
    }
}
