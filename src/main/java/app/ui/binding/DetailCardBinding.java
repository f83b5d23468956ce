/*
 * Groups a card's views: a CardView root, a ShapeableImageView, a ConstraintLayout with title and
 * detail text views, and a second CardView field named card. The constructor copies the six
 * references it is given, so root and card are the same object only if the caller passes the same
 * view for both.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class DetailCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final CardView card;

    public DetailCardBinding(@NonNull CardView root, @NonNull ShapeableImageView image,
                             @NonNull ConstraintLayout content, @NonNull AppCompatTextView titleText,
                             @NonNull AppCompatTextView detailText, @NonNull CardView card) {
        this.root = root;
        this.image = image;
        this.content = content;
        this.titleText = titleText;
        this.detailText = detailText;
        this.card = card;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
