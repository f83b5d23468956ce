/*
 * Groups an already-inflated item layout's ConstraintLayout root with its shaped image and title
 * views. Unlike ShapeImageBinding it has no inflate or bind, so instances come only through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Stores the three views without checking them.
     */
    public ShapeImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imageView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
