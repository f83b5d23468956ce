/*
 * Puts examId under "id", replacing any earlier "id" value in the map.
 */
package app.exam.listener

class ExamIdParams(private val examId: String) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(map: HashMap<String, Any?>) {
        map["id"] = examId
    }
}
