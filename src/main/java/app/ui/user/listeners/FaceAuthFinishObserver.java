/*
 * Closes the face-auth activity as soon as the observed string changes. The value is not read, so
 * every emission, including null, finishes the screen.
 */
package app.ui.user.listeners;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.ui.user.AcFaceAuth;

public final class FaceAuthFinishObserver implements Observer<String> {

    public final AcFaceAuth activity;

    public FaceAuthFinishObserver(AcFaceAuth activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.finish();
    }
}
