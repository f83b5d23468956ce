package app.exam.listener

import app.callback.VideoCacheRepository
import app.net.api.ApiClient
import app.ui.DataStoreProvider
import com.meldano.xianshangkao.ui.exam.AcExamingDe
import app.ui.put

class SubmitExamTask(private val activity: AcExamingDe, private val items: List<VideoCacheRepository.VideoCacheEntry>) : () -> Unit {
    override fun invoke() {
        // Either keep the first entry in the data store, or fetch an upload token and upload it
        if (activity.isLocalSave()) {
            // Only the first entry is used; an empty list throws IndexOutOfBoundsException.
            val firstBean = items[0]
            // cacheKey.value must be a String, or the cast throws.
            DataStoreProvider.dataStore(activity).put(activity.cacheKey.value as String, firstBean.toString())
            activity.onLocalSaved()
        } else {
            // The entry path is handed to UploadTokenFetch as the file to upload.
            val path = items[0].path
            ApiClient.request(
                activity,
                "test/getOssInfo",
                ExamParamsFiller(activity),
                UploadTokenFetch(activity, path),
                UploadTokenFailToast
            )
        }
    }
}
