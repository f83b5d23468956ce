/*
 * Starts an "image" upload of the chosen path using the dialog's own uploadDir and oss values
 * instead of an entity's. It then closes the dialog with skipAnimation set and runs the dialog's
 * callback.
 */
package app.pop.upload

import com.meldano.xianshangkao.service.UpLoadService
import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam

class ImageUploadDismissCallback(
    private val dialog: DialogVideoImgExam,
) : Function1<String, Unit> {
    override fun invoke(path: String) {
        UpLoadService.startUpload(
            dialog.activity,
            dialog.uploadDir,
            path,
            dialog.oss,
            "image"
        )
        dialog.skipAnimation = true
        dialog.dismiss()
        // The callback runs only after dismiss has been called.
        dialog.callback.invoke()
    }
}
