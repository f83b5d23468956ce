/*
 * Typed access to the views of the item_tab_bottom_tiny layout. inflate builds the view tree and
 * passes it to bind, and bind alone wraps a tree that is already inflated. Each field is resolved
 * by id once, so callers change the icon, title or card without further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

/**
 * One bottom tab of the main screen: an icon, a title and the badge view card, in a FrameLayout
 * root.
 */
public final class ItemTabBottomTinyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final View card;

    public ItemTabBottomTinyBinding(@NonNull FrameLayout root, @NonNull ImageView icon,
                                    @NonNull TextView title, @NonNull View card) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.card = card;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemTabBottomTinyBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: no layout params come from a container, and the root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabBottomTinyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent only supplies layout params; the false argument leaves adding the view to
        // the attachToParent branch.
        View root = inflater.inflate(R.layout.item_tab_bottom_tiny, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of item_tab_bottom_tiny by id, in constructor order; the first missing one
     * throws NullPointerException naming its id.
     */
    @NonNull
    public static ItemTabBottomTinyBinding bind(@NonNull View rootView) {
        int id;
        // At the first null lookup the break leaves id holding the missing view's id, which the
        // message below resolves to its resource name.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            id = R.id.card;
            // card is looked up as a plain View, so any widget with this id satisfies the check.
            View card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a FrameLayout.
            return new ItemTabBottomTinyBinding((FrameLayout) rootView, icon, title, card);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
