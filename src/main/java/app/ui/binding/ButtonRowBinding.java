/*
 * Gives typed access to a row made of a MaterialButton and a text label under a plain View root;
 * the constructor takes the row's views already found by the caller.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatTextView label;

    public ButtonRowBinding(@NonNull View root, @NonNull MaterialButton button,
                            @NonNull AppCompatImageView startIcon, @NonNull AppCompatTextView label) {
        this.root = root;
        this.button = button;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the untyped View root, so callers that need a layout-specific type must cast it
        // themselves.
        return root;
    }
}
