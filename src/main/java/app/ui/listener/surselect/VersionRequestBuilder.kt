/*
 * Adds an items list holding just "version" to the request parameters before they are sent.
 */
package app.ui.listener.surselect

import java.util.HashMap

object VersionRequestBuilder : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        params.put("items", arrayListOf("version"))
    }
}
