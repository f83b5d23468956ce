package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Smallest card binding: one text view inside a CardView root. The constructor checks nothing.
 */
public final class SingleTextCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatTextView text;

    public SingleTextCardBinding(@NonNull CardView root, @NonNull AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
