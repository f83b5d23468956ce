package app.ui.user.listeners

internal class MapMerger(private val params: HashMap<String, String>) :
    (HashMap<String, Any?>) -> Unit {
    override fun invoke(p1: HashMap<String, Any?>) {
        // Keys already in p1 are replaced by entries from params with the same key.
        p1.putAll(params)
    }
}
