/*
 * Like ResultParamsFiller, writes id and result into the parameter map, and additionally puts the
 * scores list itself under scores.
 */
package app.exam.listener

/**
 * 编辑评分提交参数填充。
 */
class ScoreParamsFiller(
    private val examId: String,
    private val resultText: String,
    private val scores: ArrayList<String>
) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(outputParams: HashMap<String, Any?>) {
        outputParams["id"] = examId
        outputParams["result"] = resultText
        outputParams["scores"] = scores
    }
}
