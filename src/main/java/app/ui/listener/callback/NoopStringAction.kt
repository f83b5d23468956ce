/*
 * Accepts a string and does nothing with it.
 */
package app.ui.listener.callback

internal val NoopStringAction: (String) -> Unit = { }
