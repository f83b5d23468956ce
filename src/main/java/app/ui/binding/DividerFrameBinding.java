/*
 * Holds a FrameLayout root and a divider View supplied by the caller; getRoot returns the frame so
 * it can be attached while divider stays reachable through its field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DividerFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final View divider;

    public DividerFrameBinding(@NonNull FrameLayout root, @NonNull View divider) {
        this.root = root;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
