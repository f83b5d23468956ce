/*
 * Wraps a single NestedScrollView as a ViewBinding; FaceAuthBinding keeps one in its content field
 * and reaches the scroll view through root or getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    public ScrollContentBinding(@NonNull NestedScrollView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
