/*
 * Holds a CardView root, an AppCompatImageView icon and an AppCompatTextView title, fixed when
 * constructed from views the caller has already found. getRoot returns the card for adding to a
 * parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class TextCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    public TextCardBinding(@NonNull CardView root, @NonNull AppCompatImageView icon,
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
