/*
 * Parses the string form of data into a JSONObject; text that is not JSON throws JSONException.
 */
package app.ui.listener.callback

import org.json.JSONObject

internal val JsonParseFunction: (Any?) -> JSONObject = { data ->
    JSONObject(data.toString())
}
