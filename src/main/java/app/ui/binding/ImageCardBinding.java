/*
 * Pairs a CardView root with an icon and two text views, title and subtitle, all supplied by the
 * caller and fixed once constructed. getRoot returns the card so it can be added to a parent while
 * the other fields are filled with content.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    public ImageCardBinding(@NonNull CardView root, @NonNull AppCompatImageView icon,
                            @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
