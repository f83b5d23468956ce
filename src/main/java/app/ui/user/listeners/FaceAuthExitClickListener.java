/*
 * Handles the exit tap on the face-auth screen by first offering the back action to the activity.
 */
package app.ui.user.listeners;

import android.view.View;

import com.meldano.xianshangkao.ui.user.AcFaceAuth;

public final class FaceAuthExitClickListener implements View.OnClickListener {

    public final AcFaceAuth activity;

    public FaceAuthExitClickListener(AcFaceAuth activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // When handleBack returns true, finish is skipped. Only a false result closes the screen
        // here.
        if (!this.activity.handleBack()) {
            this.activity.finish();
        }
    }
}
