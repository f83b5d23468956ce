package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a title and a subtitle in a ConstraintLayout root. Both are AppCompatTextView, so swapped
 * constructor arguments compile and bind the wrong views.
 */
public final class TitleItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    public TitleItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView title,
                            @NonNull AppCompatTextView subtitle) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
