package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Like ListCardBinding without a subtitle: a RecyclerView and a title inside a CardView root. The
 * constructor only stores references.
 */
public final class ListTextCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatTextView title;

    public ListTextCardBinding(@NonNull CardView root, @NonNull RecyclerView list,
                               @NonNull AppCompatTextView title) {
        this.root = root;
        this.list = list;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
