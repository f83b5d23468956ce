/*
 * Inflates the card_recycler2 layout and binds its card, content layout, list and title views by
 * id. Both inflate overloads end in bind, which looks each view up and passes them to the
 * constructor, and getRoot then returns the outer ConstraintLayout. A missing view stops binding
 * with a NullPointerException that names the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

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

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the returned view is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so LayoutInflater can build the root's layout params, while false
        // keeps the root unattached so attaching happens below.
        View root = inflater.inflate(R.layout.card_recycler2, parent, false);
        if (attachToParent) {
            // Adding here has the same effect as inflating with attach set to true, and a true
            // flag needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of card_recycler2 by id, in constructor order; the first missing one
     * throws NullPointerException naming its id.
     */
    @NonNull
    public static CardRecyclerBinding2 bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.title_view;
            AppCompatTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, otherwise this cast throws
            // ClassCastException.
            return new CardRecyclerBinding2((ConstraintLayout) rootView, cardView, contentLayout,
                    recyclerView, titleView);
        }
        // Example: if card_view is found but content_layout is not, id still holds
        // R.id.content_layout and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
