/*
 * Inflates the shape_image layout and binds its shaped image and title views by id. inflate
 * resolves to bind, which checks image_view and then title_view and wraps both with the root, and
 * getRoot returns that root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.meldano.xianshangkao.R;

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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeImageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent serves only for layout params, and when attaching is asked for it happens on
        // the next lines and needs a non-null parent.
        View root = inflater.inflate(R.layout.shape_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of shape_image by id, in constructor order; the first missing one
     * throws NullPointerException naming its id.
     */
    @NonNull
    public static ShapeImageBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that the thrown message names the first id that fails.
        int id;
        missingId: {
            id = R.id.image_view;
            ShapeableImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.title_view;
            AppCompatTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when both lookups succeed, and a root that is not a ConstraintLayout
            // fails this cast.
            return new ShapeImageBinding((ConstraintLayout) rootView, imageView, titleView);
        }
        // getResourceName turns the int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
