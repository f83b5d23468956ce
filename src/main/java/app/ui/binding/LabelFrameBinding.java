/*
 * Binds the label_frame layout, a FrameLayout holding an ImageView icon and a TextView label.
 * inflate creates the view and may add it to a parent, then bind resolves the two children by id.
 * bind returns the binding, or throws naming the missing view.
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

public final class LabelFrameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    public LabelFrameBinding(@NonNull FrameLayout root, @NonNull ImageView icon,
                             @NonNull TextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LabelFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the frame's layout_ attributes are not applied and
        // the caller places the frame.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelFrameBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the frame's own root is returned; the parent, if given, supplies
        // layout params only.
        View root = inflater.inflate(R.layout.label_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of label_frame by id, in constructor order; the first missing one
     * throws NullPointerException naming its id.
     */
    @NonNull
    public static LabelFrameBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break skips the return; the exception then uses the id of the
        // failed lookup, icon or label.
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The cast needs the layout's top view to be a FrameLayout, otherwise it throws
            // ClassCastException.
            return new LabelFrameBinding((FrameLayout) rootView, icon, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
