package app.ui.user.listeners;

import android.graphics.Rect;
import android.widget.Button;

import com.meldano.xianshangkao.ui.user.AcFaceAuth;

import razerdp.util.KeyboardUtils;

public final class FaceAuthButtonVisibilityListener implements KeyboardUtils.OnKeyboardChangeListener {

    public final AcFaceAuth activity;

    public FaceAuthButtonVisibilityListener(AcFaceAuth activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardChange(Rect rect, boolean hidden) {
        int i = AcFaceAuth.initialStep;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Button button = this.activity.getBinding().actionButton;
        if (button != null) {
            // 8 is View.GONE and 0 is View.VISIBLE, so a hidden state frees the button's space;
            // the rect is ignored.
            button.setVisibility(hidden ? 8 : 0);
        }
    }
}
