/*
 * Inflates item_dual_text and collects its views into a binding in one call: the root
 * ConstraintLayout, which is also stored as body, and two text views found by id. If either text
 * view is missing, inflate throws rather than returning a partial binding.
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

public final class DualTextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public DualTextItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout body,
                               @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
        this.root = root;
        this.body = body;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static DualTextItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the item's root; attaching afterwards needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_dual_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // body is the root itself, cast before any lookup, so a root that is not a
        // ConstraintLayout throws ClassCastException before any missing view is checked.
        ConstraintLayout body = (ConstraintLayout) root;

        int id;
        id = R.id.tv_first;
        AppCompatTextView firstText = root.findViewById(id);
        if (firstText != null) {
            id = R.id.tv;
            AppCompatTextView secondText = root.findViewById(id);
            if (secondText != null) {
                // root and body are one object in bindings made here, so changes through either
                // field reach the same layout.
                return new DualTextItemBinding((ConstraintLayout) root, body, firstText, secondText);
            }
        }
        // id names the first missing view: tv_first if firstText is absent, otherwise tv.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
