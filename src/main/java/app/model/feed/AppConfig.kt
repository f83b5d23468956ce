/*
 * Parses app configuration: a VersionInfo from "version" and two string lists read from the
 * singular keys "test" and "audioFolder". Each element the list helper yields is converted with
 * toString, and a null element stays null.
 */
package app.model.feed

import app.network.JsonParser
import org.json.JSONException
import org.json.JSONObject

class AppConfig : JsonParser {
    var version: VersionInfo? = null
        internal set
    var tests: List<String>? = null
        internal set
    var audioFolders: List<String>? = null
        internal set

    @Throws(JSONException::class)
    constructor() : this(json = null)

    @Throws(JSONException::class)
    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            version = parseObject(json, "version") { VersionInfo(it) }
            tests = parseList(json, "test") { it?.toString() }
            audioFolders = parseList(json, "audioFolder") { it?.toString() }
        }
    }

    class VersionInfo : JsonParser {
        var number: Int = 0
            internal set
        /**
         * The state defaults to 1 only when no object is given. For an object without "state",
         * optInt returns 0, so VersionInfo(JSONObject()) ends with both state and number at 0.
         */
        var state: Int = 1
            internal set
        var url: String? = null
            internal set
        var description: String? = null
            internal set

        constructor() : this(json = null)
        constructor(json: JSONObject?) : super(json) {
            if (json != null) {
                number = json.optInt("number")
                state = json.optInt("state")
                url = json.optString("url")
                description = json.optString("description")
            }
        }
    }
}
