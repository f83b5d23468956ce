/*
 * Click handler for an ImageView that opens AcImgPreview with the field's image and title, passing
 * the clicked view to startWithTransition.
 */
package app.exam.subject

import android.widget.ImageView
import app.model.form.FormField
import com.meldano.xianshangkao.ui.user.AcImgPreview

class ImagePreviewClick(val field: FormField) : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
            AcImgPreview.startWithTransition(view.context, field.image, field.title.toString(), view)
    }
}
