/*
 * Singleton String callback that does nothing, for calls whose message is not used.
 */
package app.base.ui

object NoOpStringAction : (String) -> Unit {
    override fun invoke(message: String) {
    }
}
