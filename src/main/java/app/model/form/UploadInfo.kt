/*
 * Holds a security token, an access key id and a key secret read from capitalized keys, plus a
 * directory string under the lowercase key "dir". It implements java.io.Serializable, so instances
 * can be written with Java serialization. FormField replaces dir after construction.
 */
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

    constructor() : this(json = null)
    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            securityToken = json.optString("SecurityToken")
            accessKeyId = json.optString("AccessKeyId")
            accessKeySecret = json.optString("AccessKeySecret")
            dir = json.optString("dir")
        }
    }
}
