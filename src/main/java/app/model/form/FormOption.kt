/*
 * Parses one selectable choice in a FormField's options list: an id string and a display name,
 * each becoming an empty string when its key is absent.
 */
package app.model.form

import app.network.JsonParser
import org.json.JSONObject

class FormOption : JsonParser {
    var id: String? = null
        internal set
    var name: String? = null
        internal set

    constructor() : this(json = null)
    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            id = json.optString("id")
            name = json.optString("name")
        }
    }
}
