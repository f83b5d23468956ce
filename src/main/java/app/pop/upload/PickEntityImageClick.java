/*
 * A click listener bound to one dialog and one entity row, both fixed at construction. Each click
 * starts an image pick through MediaPicker from the dialog's activity, with a fresh
 * ImageUploadCallback per click.
 */
package app.pop.upload;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.MediaPicker;

import kotlin.jvm.internal.Intrinsics;

import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam;

/**
 * Entity-bound variant of PickImageClick, with the same fixed picker options.
 */
public final class PickEntityImageClick implements View.OnClickListener {
    public final DialogVideoImgExam dialog;
    public final DialogVideoImgExam.Entity entity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogVideoImgExam dialogVideoImgExam = this.dialog;
        DialogVideoImgExam.Entity entity = this.entity;
        int mode = DialogVideoImgExam.DEFAULT_MODE;
        // These throw at click time when the dialog or entity is null, since the constructor
        // stores both unchecked.
        Intrinsics.checkNotNullParameter(dialogVideoImgExam, "this$0");
        Intrinsics.checkNotNullParameter(entity, "$entity");
        // The activity is read at click time, so it is the one the dialog holds when the row is
        // tapped.
        AppCompatActivity activity = dialogVideoImgExam.activity;
        // The options match PickImageClick: no crop. The callback also carries the entity, so the
        // result belongs to that row.
        MediaPicker.pickImage(activity, activity, false, new ImageUploadCallback(dialogVideoImgExam, entity));
    }

    public PickEntityImageClick(DialogVideoImgExam dialogVideoImgExam, DialogVideoImgExam.Entity entity) {
        this.dialog = dialogVideoImgExam;
        this.entity = entity;
    }
}
