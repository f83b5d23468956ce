/*
 * Keeps two MaterialButton references, root and button, for a layout whose top view is itself a
 * button; getRoot returns root as the view to attach.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonPairBinding implements ViewBinding {
    @NonNull
    public final MaterialButton root;

    @NonNull
    public final MaterialButton button;

    public ButtonPairBinding(@NonNull MaterialButton root, @NonNull MaterialButton button) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
