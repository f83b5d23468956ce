/*
 * Shows or hides the face-auth action button as the keyboard state changes. A true flag removes
 * the button from the layout, and false shows it again.
 */
package app.ui.user.listeners;

import android.graphics.Rect;
import android.view.View;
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Button button = this.activity.getBinding().actionButton;
        // The binding's button may be null, and then the keyboard change is simply skipped.
        if (button != null) {
            // Hidden means GONE, so a hidden state frees the button's space; the rect is ignored.
            button.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }
}
