/*
 * Turns any element into a JSONObject by parsing its string form.
 */
package app.callback

import org.json.JSONObject

internal object JsonObjectMapper : (Any?) -> JSONObject {

    override fun invoke(element: Any?): JSONObject {
        return JSONObject(element.toString())
    }
}
