/*
 * Binds the list_text_card layout: a CardView root with a RecyclerView found by id list and an
 * AppCompatTextView found by id title. inflate creates the view tree, adds it to parent only when
 * asked, and delegates to bind. bind returns the binding once both lookups succeed, or throws
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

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

    @NonNull
    public static ListTextCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the card's layout_ attributes are not applied and
        // the caller places the card.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListTextCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the card root; parent, if any, only supplies
        // layout params.
        View root = inflater.inflate(R.layout.list_text_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of list_text_card by id, in constructor order; the first missing one
     * throws NullPointerException naming its id.
     */
    @NonNull
    public static ListTextCardBinding bind(@NonNull View rootView) {
        int id;
        // For example, if list is found but title is absent, the block breaks with id at title and
        // the exception names id/title.
        missingId: {
            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the top view to be a CardView, otherwise it throws
            // ClassCastException.
            return new ListTextCardBinding((CardView) rootView, list, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
