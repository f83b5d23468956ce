package app.model.form

import app.network.JsonParser
import org.json.JSONObject

class ImageInfo2 : JsonParser {
    var image: String? = null
        internal set
    var url: String? = null
        internal set

    constructor() : this(obj = null)
    /**
     * image and url read as "" when their keys are missing.
     */
    constructor(obj: JSONObject?) : super(obj) {
        if (obj != null) {
            obj.optString("id")
            obj.optString("name")
            image = obj.optString("image")
            url = obj.optString("url")
        }
    }
}
