/*
 * Inflates the linear_content layout and wraps it in a binding whose root and content layout are
 * the same LinearLayout. No findViewById call is made, so the only failures are a null root or a
 * root of another type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

import java.util.Objects;

public final class LinearContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout contentLayout;

    /** Same view as contentLayout. */
    @NonNull
    public final LinearLayout lyContainer;

    public LinearContentBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.lyContainer = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LinearContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws NullPointerException with the message rootView when root is null; this check runs
        // after the optional addView.
        Objects.requireNonNull(root, "rootView");

        // The root view is also the content layout.
        LinearLayout linearLayout = (LinearLayout) root;

        // Passes one view for both arguments, so root, contentLayout and lyContainer are all the
        // same object.
        return new LinearContentBinding(linearLayout, linearLayout);
    }
}
