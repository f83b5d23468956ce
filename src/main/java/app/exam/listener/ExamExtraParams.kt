/*
 * Copies the activity's queryMap into the request map; a null queryMap adds nothing.
 */
package app.exam.listener

import com.meldano.xianshangkao.ui.exam.AcExamingDe

class ExamExtraParams(private val activity: AcExamingDe) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(map: HashMap<String, Any?>) {
        activity.queryMap?.let { map.putAll(it) }
    }
}
