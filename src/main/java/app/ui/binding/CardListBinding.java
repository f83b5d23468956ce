/*
 * Holds an already-inflated card layout: the CardView root plus its list, title and subtitle
 * views, with the card itself returned as the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;

    /**
     * Only stores the given views, with no lookup or null check of its own.
     */
    public CardListBinding(@NonNull CardView rootView, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the CardView itself, not a wrapper around it.
        return this.rootView;
    }

}
