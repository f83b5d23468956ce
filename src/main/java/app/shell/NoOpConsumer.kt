package app.shell

import app.ui.GlideOptions as Options

/**
 * 不做任何处理的回调.
 */
object NoOpConsumer : (Options) -> Unit {
    /**
     * A shared instance for callers that must pass an Options callback but need no action.
     */
    override fun invoke(options: Options) {
    }
}
