/*
 * Parses an upload page: a list of UploadSection entries from "content", plus one UploadInfo from
 * "uploadInfo" at page level. Each section carries display text, a url string and a cover string
 * along with its own FormField rows.
 */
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

    constructor() : this(json = null)
    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            content = parseObjectList(json, "content") { UploadSection(it) }
            // This page-level UploadInfo is built directly from its child object, so its dir comes
            // from that child. FormField instead overwrites dir with the value from the field's
            // own object.
            uploadInfo = parseObject(json, "uploadInfo") { UploadInfo(it) }
        }
    }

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

        constructor() : this(json = null)
        constructor(json: JSONObject?) : super(json) {
            if (json != null) {
                items = parseObjectList(json, "items") { FormField(it) }
                title = json.optString("title")
                json.optString("subtitle")
                icon = json.optString("icon")
                url = json.optString("url")
                cover = json.optString("cover")
            }
        }
    }
}
