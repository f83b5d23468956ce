package app.ui.user.listeners

object EmptyMapConsumer:(HashMap<String,Any?>)->Unit{
    /**
     * Leaves the map untouched, so no extra request fields are added.
     */
    override fun invoke(params: HashMap<String, Any?>) { }
}
