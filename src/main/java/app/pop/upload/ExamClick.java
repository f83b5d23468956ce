package app.pop.upload;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.MediaPicker;

import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam;

/**
 * Click handler not tied to any entity. It opens the picker with fixed options.
 */
public final class ExamClick implements View.OnClickListener {
    public final DialogVideoImgExam dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogVideoImgExam dialogVideoImgExam = this.dialog;
        int mode = DialogVideoImgExam.DEFAULT_MODE;
        n0.t.c.j.e(dialogVideoImgExam, "this$0");
        AppCompatActivity activity = dialogVideoImgExam.activity;
        // Both flags are false and the count is 8. The callback knows only the dialog, not a
        // specific entity.
        MediaPicker.pickWithOptions(activity, activity, false, false, new OptionPickCallback(dialogVideoImgExam), 8);
    }

    public ExamClick(DialogVideoImgExam dialogVideoImgExam) {
        this.dialog = dialogVideoImgExam;
    }
}
