/*
 * Copies the fragment's query map, when present, into request parameters.
 */
package app.exam.listener

class QueryMapMerger(val fragment: ExamStatFragment) : (HashMap<String, Any?>) -> Unit {
    override fun invoke(map: HashMap<String, Any?>) {
        fragment.queryMap?.let { map.putAll(it) }
    }
}
