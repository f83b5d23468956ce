/*
 * Models one form or list row as a loose set of fields: flags, sizes, text and url strings, a list
 * of FormOption choices, nested child FormField rows and optional upload credentials. Every scalar
 * is read with an opt method, so an absent key becomes false, 0 or an empty string rather than an
 * error. Only a null object leaves the declared defaults. Because "items" is parsed with this same
 * constructor, rows nest as deeply as the JSON does.
 */
package app.model.form

import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

class FormField : SurLy.ItemBean {
    var active: Boolean = false
        internal set
    var disabled: Boolean = false
        internal set
    var upload: Boolean = false
        internal set
    var call: Boolean = false
        internal set
    var width: Int = 0
        internal set
    var height: Int = 0
        internal set
    var weight: Float = 0f
        internal set
    var duration: Long = 0L
        internal set
    var id: String? = null
        internal set
    var title: String? = null
        internal set
    var subtitle: String? = null
        internal set
    var image: String? = null
        internal set
    var icon: String? = null
        internal set
    var url: String? = null
        internal set
    var required: String? = null
        internal set
    var state: String? = null
        internal set
    var button: String? = null
        internal set
    var number: String? = null
        internal set
    var stateFormat: String? = null
        internal set
    var btnFormal: String? = null
        internal set
    var btnSimulate: String? = null
        internal set
    var buttonUrl: String? = null
        internal set
    var uploadType: String? = null
        internal set
    var selectId: String? = null
        internal set
    var color: String? = null
        internal set
    var type: String? = null
        internal set
    var options: List<FormOption>? = null
        internal set
    var items: List<FormField>? = null
        internal set
    var uploadInfo: UploadInfo? = null
        internal set

    /**
     * Passes null positionally to the primary constructor, which skips all parsing.
     */
    constructor() : this(null)
    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            options = parseObjectList(json, "options") { FormOption(it) }
            items = parseObjectList(json, "items") { FormField(it) }
            // the upload directory is read from this field's object, not from "uploadInfo"
            uploadInfo = parseObject(json, "uploadInfo") { child ->
                UploadInfo(child).also(fun(bean: UploadInfo) { bean.dir = json.optString("dir") })
            }
            // By this point the also block has already overwritten uploadInfo.dir, after
            // UploadInfo's own constructor ran. For example, a child {"dir":"a"} inside a field
            // object with no "dir" ends with an empty-string dir.
            id = json.optString("id")
            title = json.optString("title")
            subtitle = json.optString("subtitle")
            image = json.optString("image")
            icon = json.optString("icon")
            url = json.optString("url")
            call = json.optBoolean("call")
            active = json.optBoolean("active")
            disabled = json.optBoolean("disabled")
            upload = json.optBoolean("upload")
            required = json.optString("required")
            state = json.optString("state")
            button = json.optString("button")
            btnFormal = json.optString("btn_formal")
            btnSimulate = json.optString("btn_simulate")
            buttonUrl = json.optString("button_url")
            // The key "stateFormat" is read in camelCase, while neighbouring keys such as
            // "btn_formal" and "upload_type" use snake_case, so the JSON must match each spelling
            // exactly.
            stateFormat = json.optString("stateFormat")
            uploadType = json.optString("upload_type")
            // Width and height come from optInt, so a numeric string like "120" is coerced to 120,
            // and a missing or non-numeric value gives 0.
            width = json.optInt("width")
            height = json.optInt("height")
            color = json.optString("color")
            type = json.optString("type")
            number = json.optString("number")
            selectId = json.optString("select_id")
            duration = json.optLong("duration")
        }
    }
}
