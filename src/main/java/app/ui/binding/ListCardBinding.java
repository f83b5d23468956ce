/*
 * Holds a CardView root with a RecyclerView list and two AppCompatTextViews, title and subtitle,
 * all passed in by the caller and fixed once constructed. getRoot returns the card for attaching
 * while the list and texts are filled.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    public ListCardBinding(@NonNull CardView root, @NonNull RecyclerView list,
                           @NonNull AppCompatTextView title, @NonNull AppCompatTextView subtitle) {
        this.root = root;
        this.list = list;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
