package app.ui.user.listeners

class MapPutAllAction(
    private val extras: HashMap<String, String>
) : (HashMap<String, String>) -> Unit{
    override fun invoke(params: HashMap<String, String>) {
        // On duplicate keys, the extras replace existing values.
        params.putAll(extras)
    }
}
