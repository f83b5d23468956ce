/*
 * Creates and binds the item_double_image layout in one step. inflate builds the view tree,
 * optionally adds it to parent, and looks up two ImageViews and a JustTextView by id through
 * nested checks. The binding is built only when all three are found; otherwise a
 * NullPointerException names the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.JustTextView;

public final class DoubleImageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final JustTextView text;

    public DoubleImageItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageLeft,
                                  @NonNull ImageView imageRight, @NonNull JustTextView text) {
        this.root = root;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.text = text;
    }

    @NonNull
    public static DoubleImageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the item's own root; attaching happens below
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_double_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // id is reassigned before each lookup, so after a failed check it holds that view's id.
        // For example, with imageLeft found but imageRight absent, the message names imageRight.
        int id;
        id = R.id.imageLeft;
        ImageView imageLeft = root.findViewById(id);
        if (imageLeft != null) {
            id = R.id.imageRight;
            ImageView imageRight = root.findViewById(id);
            if (imageRight != null) {
                id = R.id.tv;
                JustTextView text = root.findViewById(id);
                if (text != null) {
                    // The cast requires the item layout's top view to be a ConstraintLayout,
                    // otherwise it throws ClassCastException after all three lookups have passed.
                    return new DoubleImageItemBinding((ConstraintLayout) root, imageLeft, imageRight, text);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
