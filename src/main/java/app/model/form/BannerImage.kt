/*
 * Holds a banner's image and url, both null from the no-argument constructor or a null JSON; only
 * code in the same module can set them afterwards.
 */
package app.model.form

import app.network.JsonParser
import org.json.JSONObject

class BannerImage : JsonParser {
    var image: String? = null
        internal set
    var url: String? = null
        internal set

    constructor() : this(json = null)
    /**
     * image and url read as "" when their keys are missing.
     */
    constructor(json: JSONObject?) : super(json) {
        if (json != null) {
            json.optString("id")
            json.optString("name")
            image = json.optString("image")
            url = json.optString("url")
        }
    }
}
