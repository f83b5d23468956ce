package app.ui.listener.callback

import java.util.HashMap

/**
 * Adds no parameters, leaving the map exactly as passed in.
 */
internal val EmptyMapInitializer: (HashMap<String, Any?>) -> Unit = { }
