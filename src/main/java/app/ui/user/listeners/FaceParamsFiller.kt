package app.ui.user.listeners

class FaceParamsFiller(
    private val name: String,
    private val idCard: String,
    private val image: String
) : (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        // Overwrites any existing name, idCard or image entries in the map.
        params["name"] = name
        params["idCard"] = idCard
        params["image"] = image
    }
}
