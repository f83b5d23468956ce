package app.exam.listener

import com.meldano.xianshangkao.ui.exam.AcExamBeforeTask

class AddTaskParamsAction(
    private val task: AcExamBeforeTask
) : (HashMap<String, String>) -> Unit {
    override fun invoke(params: HashMap<String, String>) {
        // Copies every query entry into params and overwrites matching keys; a null map adds
        // nothing.
        val queryMap = task.getQueryMap()
        if (queryMap != null) {
            params.putAll(queryMap)
        }
    }
}
