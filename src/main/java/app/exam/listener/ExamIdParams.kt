package app.exam.listener

class ExamIdParams(private val examId: String) : (HashMap<String, String>) -> Unit {
    override fun invoke(map: HashMap<String, String>) {
        // Sets the id parameter, overwriting any existing value.
        map["id"] = examId
    }
}
