/*
 * Mapper that returns the JSON object unchanged, for callers that want the raw object as the
 * result.
 */
package app.ui.user.listeners

import org.json.JSONObject

object JsonPassThroughMapper: (JSONObject) -> Any? {
    override fun invoke(json: JSONObject): Any? = json
}
