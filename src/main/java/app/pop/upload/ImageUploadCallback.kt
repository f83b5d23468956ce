/*
 * For a chosen image path, it starts an "image" upload with the entity's id and oss values, then
 * closes the dialog without its dismiss animation.
 */
package app.pop.upload

import com.meldano.xianshangkao.service.UpLoadService
import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam

class ImageUploadCallback(
    private val dialog: DialogVideoImgExam,
    private val entity: DialogVideoImgExam.Entity,
) : Function1<String, Unit> {
    override fun invoke(path: String) {
        UpLoadService.startUpload(dialog.activity, entity.id, path, entity.oss, "image")
        // The flag is set before dismiss so that the dismissal sees it.
        dialog.skipAnimation = true
        dialog.dismiss()
    }
}
