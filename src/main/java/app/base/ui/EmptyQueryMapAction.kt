/*
 * A parameter-map callback that leaves the map unchanged, for callers with nothing to add.
 */
package app.base.ui

val EmptyQueryMapAction: (HashMap<String, Any?>) -> Unit = {

}
