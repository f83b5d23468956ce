/*
 * Copies every entry of the task's queryMap into the given parameter map, overwriting equal keys;
 * a null queryMap adds nothing.
 */
package app.exam.listener

import com.meldano.xianshangkao.ui.exam.AcExamBeforeTask

class AddTaskParamsAction(
    private val task: AcExamBeforeTask
) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        val queryMap = task.queryMap
        if (queryMap != null) {
            params.putAll(queryMap)
        }
    }
}
