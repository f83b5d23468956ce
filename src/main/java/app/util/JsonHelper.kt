/*
 * Static JSON-array helper; the list keeps array order and is empty for an empty array.
 */
package app.util

import org.json.JSONArray
import org.json.JSONObject

object JsonHelper {
    /** Maps each object of [arr] with [map]; elements that are not objects are skipped. */
    @JvmStatic
    fun <T> parseArray(arr: JSONArray, map: (JSONObject) -> T): List<T> =
        (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }.map(map)
}
