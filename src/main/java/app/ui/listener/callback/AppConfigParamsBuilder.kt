/*
 * Fills a request parameter map with a fixed three-entry items list.
 */
package app.ui.listener.callback

import java.util.HashMap

internal val AppConfigParamsBuilder: (HashMap<String, Any?>) -> Unit = { params ->
    params["items"] = listOf("version", "test", "audioFolder")
}
