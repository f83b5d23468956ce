/*
 * Sends the "result/batPublish" request for the fragment. QueryMapMerger fills the parameters,
 * BatchPublishSuccess and ErrorToastAction handle the outcome, and the two PublishDialogAction
 * values go last.
 */
package app.exam.listener

import unnamed.PublishDialogAction
import app.net.api.ApiClient

class BatchPublishAction(private val fragment: ExamStatFragment) : () -> Unit {
    override fun invoke() {
        ApiClient.request(
            fragment,
            "result/batPublish",
            QueryMapMerger(fragment),
            BatchPublishSuccess,
            ErrorToastAction,
            PublishDialogAction.ZERO,
            PublishDialogAction.ONE
        )
    }
}
