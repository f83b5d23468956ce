package app.exam.listener

import com.meldano.xianshangkao.ui.exam.AcExamingDe

/**
 * Copies the activity's query map into the params; a null map adds nothing.
 */
class ExamParamsFiller(private val activity: AcExamingDe) : (HashMap<String, String>) -> Unit {
    override fun invoke(map: HashMap<String, String>) {
        val queryMap = activity.queryMap
        queryMap?.let { map.putAll(it) }
    }
}
