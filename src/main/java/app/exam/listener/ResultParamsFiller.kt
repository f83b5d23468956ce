/*
 * Fills request parameters with the exam id and result text, overwriting any existing id or result
 * entries.
 */
package app.exam.listener

/**
 * 结果确认提交参数填充。
 */
class ResultParamsFiller(
    private val examId: String,
    private val resultText: String
) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(outputParams: HashMap<String, Any?>) {
        outputParams["id"] = examId
        outputParams["result"] = resultText
    }
}
