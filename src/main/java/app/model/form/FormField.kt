package app.model.form

import com.meldano.xianshangkao.ui.cus.sur.SurLy
import org.json.JSONObject

/**
 * A form row whose "items" are parsed recursively as FormField, so nesting depth follows the JSON.
 */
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

    constructor() : this(null)
    /**
     * In the uploadInfo block, UploadInfo(child) first sets dir from the child, then also replaces
     * it with this object's "dir". dir is therefore "" when this object lacks that key.
     */
    constructor(obj: JSONObject?) : super(obj) {
        if (obj != null) {
            options = parseObjectList(obj, "options") { FormOption(it) }
            items = parseObjectList(obj, "items") { FormField(it) }
            // the upload directory is read from this field's object, not from "uploadInfo"
            uploadInfo = parseObject(obj, "uploadInfo") { child ->
                UploadInfo(child).also(fun(bean: UploadInfo) { bean.dir = obj.optString("dir") })
            }
            id = obj.optString("id")
            title = obj.optString("title")
            subtitle = obj.optString("subtitle")
            image = obj.optString("image")
            icon = obj.optString("icon")
            url = obj.optString("url")
            call = obj.optBoolean("call")
            active = obj.optBoolean("active")
            disabled = obj.optBoolean("disabled")
            upload = obj.optBoolean("upload")
            required = obj.optString("required")
            state = obj.optString("state")
            button = obj.optString("button")
            btnFormal = obj.optString("btn_formal")
            btnSimulate = obj.optString("btn_simulate")
            buttonUrl = obj.optString("button_url")
            // "stateFormat" is camelCase while neighbouring keys such as "btn_formal" and
            // "button_url" are snake_case. Each key must match exactly.
            stateFormat = obj.optString("stateFormat")
            uploadType = obj.optString("upload_type")
            // width and height default to 0 when missing.
            width = obj.optInt("width")
            height = obj.optInt("height")
            color = obj.optString("color")
            type = obj.optString("type")
            number = obj.optString("number")
            selectId = obj.optString("select_id")
            // duration is read as Long, so values beyond Int range are kept, and it is 0 when
            // missing.
            duration = obj.optLong("duration")
        }
    }
}
