package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Same fields and root type as ShapeImageItemBinding. They are separate types, so one cannot be
 * passed where the other is expected.
 */
public final class ShapeImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final AppCompatTextView titleView;

    public ShapeImageBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView imageView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /**
     * Returns rootView as stored. No view is looked up here.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
