/*
 * Opens a fresh DialogVideoImgExam on each click, built from the field's json, id and uploadInfo,
 * with an empty result lambda. The view's context has to be an AppCompatActivity, or the cast
 * throws.
 */
package app.exam.subject

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.model.form.FormField
import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam

/**
 * The upload button of a subject that takes both a video and an image: opens the chooser of the
 * two uploads for this subject.
 */
class UploadClickListener(private val field: FormField) : View.OnClickListener {
    override fun onClick(v: View) {
        DialogVideoImgExam(v.context as AppCompatActivity, field.json, field.id, field.uploadInfo) {}.show()
    }
}
