package app.exam.listener

import app.util.JsonHelper
import org.json.JSONObject

/**
 * Passes the same object twice, with the key "it".
 */
object JsonExtractor : (JSONObject) -> Any? {
    override fun invoke(it: JSONObject): Any? {
        return JsonHelper.parse(it, "it", it)
    }
}
