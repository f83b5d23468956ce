/*
 * A click listener bound to one dialog only. Each click starts a video pick from the dialog's
 * activity through MediaPicker, and a fresh VideoUploadDismissCallback per click receives the
 * result.
 */
package app.pop.upload;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.MediaPicker;

import kotlin.jvm.internal.Intrinsics;

import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam;

/**
 * Click handler that opens the plain picker without options or an entity.
 */
public final class PickVideoClick implements View.OnClickListener {
    public final DialogVideoImgExam dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogVideoImgExam dialogVideoImgExam = this.dialog;
        int mode = DialogVideoImgExam.DEFAULT_MODE;
        // Throws at click time when the dialog is null, since the constructor stores it unchecked.
        Intrinsics.checkNotNullParameter(dialogVideoImgExam, "this$0");
        AppCompatActivity activity = dialogVideoImgExam.activity;
        // The callback is bound only to the dialog. Unlike PickEntityVideoClick, no entity travels with
        // the result.
        MediaPicker.pickVideo(activity, activity, new VideoUploadDismissCallback(dialogVideoImgExam));
    }

    public PickVideoClick(DialogVideoImgExam dialogVideoImgExam) {
        this.dialog = dialogVideoImgExam;
    }
}
