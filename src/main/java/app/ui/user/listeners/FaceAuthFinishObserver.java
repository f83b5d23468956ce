package app.ui.user.listeners;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.ui.user.AcFaceAuth;

public final class FaceAuthFinishObserver implements Observer {

    public final AcFaceAuth activity;

    public FaceAuthFinishObserver(AcFaceAuth activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = (String) obj;
        int i = AcFaceAuth.initialStep;
        n0.t.c.j.e(this.activity, "this$0");
        // Any emission closes the activity; the emitted string is never read.
        this.activity.finish();
    }
}
