/*
 * Copies every extra into the request params, overwriting any existing entry that has the same
 * key.
 */
package app.ui.user.listeners

class MapPutAllAction(
    private val extras: HashMap<String, String>
) : (HashMap<String, Any?>) -> Unit{
    override fun invoke(params: HashMap<String, Any?>) {
        params.putAll(extras)
    }
}
