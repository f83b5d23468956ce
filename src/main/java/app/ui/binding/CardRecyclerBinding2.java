package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one layout whose root is a ConstraintLayout. The constructor only stores the
 * references passed in. It does no lookup and no null check.
 */
public final class CardRecyclerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleView;

    public CardRecyclerBinding2(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * getRoot hands back the outer ConstraintLayout, not the CardView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
