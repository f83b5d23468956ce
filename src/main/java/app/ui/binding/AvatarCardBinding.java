/*
 * Holds the views of an avatar card as final fields for callers to fill in: a CardView root, a
 * ShapeableImageView, a FrameLayout and a text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView name;

    /**
     * Stores the views exactly as given and looks nothing up, so the caller must already have
     * found each view in the inflated card.
     */
    public AvatarCardBinding(@NonNull CardView root, @NonNull ShapeableImageView avatar,
                             @NonNull FrameLayout container, @NonNull AppCompatTextView name) {
        this.root = root;
        this.avatar = avatar;
        this.container = container;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
