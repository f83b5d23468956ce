/*
 * Restarts the face-auth flow at its first step whenever the observed string emits. The emitted
 * value is ignored, and the step comes from the activity's static initialStep.
 */
package app.ui.user.listeners;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.ui.user.AcFaceAuth;

public final class FaceAuthStartObserver implements Observer<String> {

    public final AcFaceAuth activity;

    public FaceAuthStartObserver(AcFaceAuth activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.showStep(AcFaceAuth.initialStep);
    }
}
