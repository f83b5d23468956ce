/*
 * Binds the title_item layout, a ConstraintLayout with title and subtitle text views found under
 * those ids. inflate creates the view, optionally adds it to parent, and hands it to bind. bind
 * checks title, then subtitle, and either builds the binding or throws NullPointerException naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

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

    @NonNull
    public static TitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not applied and the caller
        // must place the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the item's root is returned; attaching with attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of title_item by id, in constructor order; the first missing one
     * throws NullPointerException naming its id.
     */
    @NonNull
    public static TitleItemBinding bind(@NonNull View rootView) {
        int id;
        // For example, if title is found but subtitle is absent, id is left at subtitle and the
        // message names id/subtitle.
        missingId: {
            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            AppCompatTextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            // The cast requires the top view to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return new TitleItemBinding((ConstraintLayout) rootView, title, subtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
