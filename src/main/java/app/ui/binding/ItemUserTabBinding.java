/*
 * Typed access to the views of the item_user_tab layout. inflate, the only way this class
 * inflates, builds the tree and hands it to bind; bind can also wrap a tree inflated elsewhere.
 * Once built, callers set the icon, both texts and the dot directly through the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

/**
 * One menu row of the mine tab: an icon, a title, a subtitle and the unread dot with its number,
 * in a LinearLayout root as wide as the list.
 */
public final class ItemUserTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView dot;

    public ItemUserTabBinding(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull TextView title,
                              @NonNull TextView subtitle, @NonNull TextView dot) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.dot = dot;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemUserTabBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for its layout params but does not attach. The
        // attachToParent branch adds the view when asked.
        View root = inflater.inflate(R.layout.item_user_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of item_user_tab by id, in constructor order; the first missing one throws
     * NullPointerException naming its id.
     */
    @NonNull
    public static ItemUserTabBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in constructor order and stop at the first miss. For example, with icon and
        // title present but subtitle absent, id is R.id.subtitle when the block ends.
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
            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.dot;
            TextView dot = rootView.findViewById(id);
            if (dot == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast requires a LinearLayout root.
            return new ItemUserTabBinding((LinearLayout) rootView, icon, title, subtitle, dot);
        }
        // getResourceName expands the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
