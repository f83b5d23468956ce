/*
 * Holds a CardView root with an AppCompatImageView icon and an AppCompatTextView title as final
 * fields set by the constructor. The caller finds the views beforehand, and getRoot returns the
 * card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ImageTextCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    public ImageTextCardBinding(@NonNull CardView root, @NonNull AppCompatImageView icon,
                                @NonNull AppCompatTextView title) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
