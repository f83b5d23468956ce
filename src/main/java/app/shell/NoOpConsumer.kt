package app.shell

import app.ui.GlideOptions

/**
 * 不做任何处理的回调.
 */
object NoOpConsumer : (GlideOptions) -> Unit {
    /**
     * A shared instance for callers that must pass a GlideOptions callback but need no action.
     */
    override fun invoke(options: GlideOptions) {
    }
}
