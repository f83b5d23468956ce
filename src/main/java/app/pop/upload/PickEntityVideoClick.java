/*
 * A click listener bound to one dialog and one entity row, both fixed at construction. Each click
 * starts a video pick through MediaPicker from the dialog's activity, with a fresh
 * VideoUploadCallback per click.
 */
package app.pop.upload;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.MediaPicker;

import kotlin.jvm.internal.Intrinsics;

import com.meldano.xianshangkao.ui.pop.DialogVideoImgExam;

/**
 * Click handler for one entity row of the exam dialog. It holds the dialog and the entity it was
 * created for.
 */
public final class PickEntityVideoClick implements View.OnClickListener {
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
        // Read at click time, so the pick starts from the activity the dialog holds at that
        // moment.
        AppCompatActivity activity = dialogVideoImgExam.activity;
        // The activity fills both picker arguments. A new callback carries this entity, so each
        // result can be tied to the row that was tapped.
        MediaPicker.pickVideo(activity, activity, new VideoUploadCallback(dialogVideoImgExam, entity));
    }

    public PickEntityVideoClick(DialogVideoImgExam dialogVideoImgExam, DialogVideoImgExam.Entity entity) {
        this.dialog = dialogVideoImgExam;
        this.entity = entity;
    }
}
