/*
 * A shared action that takes no arguments and does nothing, for places that need an empty
 * callback.
 */
package app.pop.upload

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
