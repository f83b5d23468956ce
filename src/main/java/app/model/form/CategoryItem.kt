/*
 * Reads format, title and value from JSON, each an empty string when its key is missing and null
 * when no JSON is given; weight is never read from JSON and stays 0 until set.
 */
package app.model.form

import app.network.JsonParser
import org.json.JSONObject

/**
 * One entry of a category group (member/schoolDetail). Entries whose format is block_item_field
 * are label/value rows.
 */
class CategoryItem(json: JSONObject? = null) : JsonParser(json) {
    var format: String? = null
    var title: String? = null
    var value: String? = null

    /**
     * Label width in px, the same for every row of the page; the screen sets it.
     */
    var weight: Float = 0f

    init {
        json?.let {
            format = it.optString("format")
            title = it.optString("title")
            value = it.optString("value")
        }
    }
}
