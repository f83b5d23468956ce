package app.model.form

import app.network.JsonParser
import org.json.JSONObject

class Pagination : JsonParser {
    /**
     * total defaults to 1 both without JSON and when "total" is missing, so an absent count never
     * reads as 0.
     */
    var total: Int = 1
        internal set

    constructor() : this(obj = null)
    constructor(obj: JSONObject?) : super(obj) {
        if (obj != null) {
            obj.optInt("previous_index", 1)
            obj.optInt("next_index", 1)
            obj.optInt("first_index", 1)
            obj.optInt("last_index", 1)
            obj.optInt("current_page", 1)
            total = obj.optInt("total", 1)
        }
    }
}
