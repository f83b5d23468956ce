package app.ui.user.listeners;

import android.graphics.Rect;
import android.widget.Button;

import com.meldano.xianshangkao.ui.user.AcFaceAuth;

public final class FaceAuthButtonVisibilityListener implements s0.c.b_2 {

    public final AcFaceAuth activity;

    public FaceAuthButtonVisibilityListener(AcFaceAuth activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Rect rect, boolean hidden) {
        int i = AcFaceAuth.initialStep;
        n0.t.c.j.e(this.activity, "this$0");
        Button button = this.activity.getBinding().actionButton;
        if (button != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so a hidden state frees the button's space;
            // the rect is ignored.
            button.setVisibility(hidden ? 8 : 0);
        }
    }
}
