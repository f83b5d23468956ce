package app.ui.user.listeners

object NoOpAction:()->Unit{
    /**
     * Does nothing; fills a slot that requires a callback.
     */
    override fun invoke(){}
}
