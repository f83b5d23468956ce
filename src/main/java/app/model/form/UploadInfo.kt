package app.model.form

import app.network.JsonParser
import java.io.Serializable
import org.json.JSONObject

class UploadInfo : JsonParser, Serializable {
    var securityToken: String? = null
        internal set
    var accessKeyId: String? = null
        internal set
    var accessKeySecret: String? = null
        internal set
    var dir: String? = null
        internal set

    constructor() : this(obj = null)
    constructor(obj: JSONObject?) : super(obj) {
        if (obj != null) {
            // The credential keys are PascalCase and must match exactly, and only "dir" is
            // lowercase. FormField overwrites dir after construction.
            securityToken = obj.optString("SecurityToken")
            accessKeyId = obj.optString("AccessKeyId")
            accessKeySecret = obj.optString("AccessKeySecret")
            dir = obj.optString("dir")
        }
    }
}
