package app.pop.upload;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.MediaPicker;

import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam;

/**
 * Entity-bound variant of ExamClick, with the same fixed picker options.
 */
public final class ExamEntityAltClick implements View.OnClickListener {
    public final DialogVideoImgExam dialog;
    public final DialogVideoImgExam.Entity entity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogVideoImgExam dialogVideoImgExam = this.dialog;
        DialogVideoImgExam.Entity entity = this.entity;
        int mode = DialogVideoImgExam.DEFAULT_MODE;
        n0.t.c.j.e(dialogVideoImgExam, "this$0");
        n0.t.c.j.e(entity, "$entity");
        AppCompatActivity activity = dialogVideoImgExam.activity;
        // The options match ExamClick: false, false and 8. The callback also carries the entity,
        // so the result belongs to that row.
        MediaPicker.pickWithOptions(activity, activity, false, false, new EntityOptionPickCallback(dialogVideoImgExam, entity), 8);
    }

    public ExamEntityAltClick(DialogVideoImgExam dialogVideoImgExam, DialogVideoImgExam.Entity entity) {
        this.dialog = dialogVideoImgExam;
        this.entity = entity;
    }
}
