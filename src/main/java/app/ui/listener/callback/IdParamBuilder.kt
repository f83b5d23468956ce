/*
 * Puts the captured itemId under the "id" key of a request parameter map.
 */
package app.ui.listener.callback

import java.util.HashMap

internal class IdParamBuilder(private val itemId: String) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        params["id"] = itemId
    }
}
