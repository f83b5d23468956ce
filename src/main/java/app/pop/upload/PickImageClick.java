/*
 * A click listener bound to one dialog only. Each click starts an image pick from the dialog's
 * activity through MediaPicker, and a fresh ImageUploadDismissCallback per click receives the
 * result.
 */
package app.pop.upload;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.MediaPicker;

import kotlin.jvm.internal.Intrinsics;

import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam;

/**
 * Click handler not tied to any entity. It opens the picker with fixed options.
 */
public final class PickImageClick implements View.OnClickListener {
    public final DialogVideoImgExam dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogVideoImgExam dialogVideoImgExam = this.dialog;
        int mode = DialogVideoImgExam.DEFAULT_MODE;
        // Throws at click time when the dialog is null, since the constructor stores it unchecked.
        Intrinsics.checkNotNullParameter(dialogVideoImgExam, "this$0");
        AppCompatActivity activity = dialogVideoImgExam.activity;
        // No crop, the default ratio. The callback knows only the dialog, not a specific entity.
        MediaPicker.pickImage(activity, activity, false, new ImageUploadDismissCallback(dialogVideoImgExam));
    }

    public PickImageClick(DialogVideoImgExam dialogVideoImgExam) {
        this.dialog = dialogVideoImgExam;
    }
}
