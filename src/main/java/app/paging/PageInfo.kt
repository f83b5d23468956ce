/*
 * Reads paging data used by MessagePage and keeps only the total count; a missing total key or a
 * null JSON leaves it at 0.
 */
package app.paging

import app.network.JsonParser
import org.json.JSONObject

/**
 * Description: 特殊的分页信息
 */

class PageInfo(json: JSONObject?) : JsonParser(json) {
    /**
     * 总数
     */
    var total = 0

    constructor() : this(null)

    init {
        if (json != null) {
            json.optInt("previous_index", 0)
            json.optInt("next_index", 0)
            json.optInt("first_index", 0)
            json.optInt("last_index", 0)
            json.optInt("current_page", 0)
            total = json.optInt("total", 0)
        }
    }
}
