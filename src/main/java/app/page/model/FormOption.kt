/*
 * Builds a tree of selectable options: each node holds an id, a name and children parsed from its
 * "child" array.
 */
package app.page.model

import app.network.JsonParser
import org.json.JSONObject

class FormOption(json: JSONObject? = null) : JsonParser(json) {
    var id: String? = null
    var name: String? = null
    var children: List<FormOption>? = null

    init {
        json?.let {
            id = it.optString("id")
            name = it.optString("name")
            val array = it.optJSONArray("child")
            // nested options are parsed recursively, skipping non-object entries
            children = if (array == null) {
                null
            } else {
                val list = ArrayList<FormOption>()
                for (i in 0 until array.length()) {
                    val child = array.optJSONObject(i)
                    if (child != null) {
                        list.add(FormOption(child))
                    }
                }
                list
            }
        }
    }
}
