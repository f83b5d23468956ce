package app.model.form

import app.network.JsonParser
import org.json.JSONObject

class FormOption : JsonParser {
    var id: String? = null
        internal set
    var name: String? = null
        internal set

    constructor() : this(obj = null)
    /**
     * id and name become "" when missing, and null only without JSON.
     */
    constructor(obj: JSONObject?) : super(obj) {
        if (obj != null) {
            id = obj.optString("id")
            name = obj.optString("name")
        }
    }
}
