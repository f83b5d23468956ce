package app.pop.upload;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.MediaPicker;

import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam;

/**
 * Click handler that opens the plain picker without options or an entity.
 */
public final class ExamMoreClick implements View.OnClickListener {
    public final DialogVideoImgExam dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogVideoImgExam dialogVideoImgExam = this.dialog;
        int mode = DialogVideoImgExam.DEFAULT_MODE;
        n0.t.c.j.e(dialogVideoImgExam, "this$0");
        AppCompatActivity activity = dialogVideoImgExam.activity;
        // The callback is bound only to the dialog. Unlike ExamEntityClick, no entity travels with
        // the result.
        MediaPicker.pick(activity, activity, new PickCallback(dialogVideoImgExam));
    }

    public ExamMoreClick(DialogVideoImgExam dialogVideoImgExam) {
        this.dialog = dialogVideoImgExam;
    }
}
