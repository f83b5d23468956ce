/*
 * Parses paging data and keeps only the total. Because "total" falls back to 1 when absent, an
 * empty page object {} still reports a total of 1.
 */
package app.model.form

import app.network.JsonParser
import org.json.JSONObject

class Pagination : JsonParser {
    var total: Int = 1
        internal set

    constructor() : this(json = null)
    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            json.optInt("previous_index", 1)
            json.optInt("next_index", 1)
            json.optInt("first_index", 1)
            json.optInt("last_index", 1)
            json.optInt("current_page", 1)
            total = json.optInt("total", 1)
        }
    }
}
