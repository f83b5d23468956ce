/*
 * Holds a user's id, name, avatar, token and type, each read with optString, so a missing key
 * gives an empty string while a null JSON object leaves every field null.
 */
package app.page.model

import app.network.JsonParser
import org.json.JSONObject

class UserProfile(json: JSONObject? = null) : JsonParser(json) {
    var id: String? = null
    var name: String? = null
    var avatar: String? = null
    var token: String? = null
    var type: String? = null

    init {
        json?.let {
            id = it.optString("id")
            name = it.optString("name")
            avatar = it.optString("avatar")
            token = it.optString("token")
            type = it.optString("type")
        }
    }
}
