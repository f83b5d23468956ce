package app.ui.user.listeners

internal class MapMerger(private val extras: HashMap<String, String>) :
    (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        // Keys already in params are replaced by entries from extras with the same key.
        params.putAll(extras)
    }
}
