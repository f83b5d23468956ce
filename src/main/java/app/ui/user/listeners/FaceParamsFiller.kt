/*
 * Writes name, idCard and the face image into request params under "name", "idCard" and "image";
 * nulls are stored as null values, not skipped.
 */
package app.ui.user.listeners

class FaceParamsFiller(
    private val name: String?,
    private val idCard: String?,
    private val faceImage: String?
) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        params["name"] = name
        params["idCard"] = idCard
        params["image"] = faceImage
    }
}
