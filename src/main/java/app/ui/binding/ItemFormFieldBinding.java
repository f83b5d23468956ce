/*
 * Typed access to the views of the item_form_field layout. A row comes either from inflate, which
 * inflates the layout and then calls bind, or from bind alone on a view inflated elsewhere, such
 * as an adapter's item view. bind resolves each child by id once, and the fields keep those
 * references.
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
 * One field row of an exam subject card: a title, a value and an image, in a LinearLayout root.
 */
public final class ItemFormFieldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView fieldTitle;

    @NonNull
    public final TextView fieldValue;

    @NonNull
    public final ImageView imageView;

    public ItemFormFieldBinding(@NonNull LinearLayout root, @NonNull TextView fieldTitle,
                                @NonNull TextView fieldValue, @NonNull ImageView imageView) {
        this.root = root;
        this.fieldTitle = fieldTitle;
        this.fieldValue = fieldValue;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and is left
     * detached.
     */
    @NonNull
    public static ItemFormFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormFieldBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent lets the inflater build matching layout params for the root. The false
        // argument leaves attaching to the attachToParent branch below.
        View root = inflater.inflate(R.layout.item_form_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of item_form_field by id, in constructor order; the first missing one
     * throws NullPointerException naming its id.
     */
    @NonNull
    public static ItemFormFieldBinding bind(@NonNull View rootView) {
        int id;
        // The block is left by break at the first failed lookup, with id still naming that view.
        // For example, if field_value is absent, id equals R.id.field_value and the message names
        // it.
        missingId: {
            id = R.id.field_title;
            TextView fieldTitle = rootView.findViewById(id);
            if (fieldTitle == null) {
                break missingId;
            }
            id = R.id.field_value;
            TextView fieldValue = rootView.findViewById(id);
            if (fieldValue == null) {
                break missingId;
            }
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // Assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemFormFieldBinding((LinearLayout) rootView, fieldTitle, fieldValue,
                    imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
