/*
 * Inflates input_label and binds it in one call: the ConstraintLayout root, an AppCompatEditText
 * found by id input, a JustTextView found by tv, and an AppCompatTextView found by tvLabel. The
 * lookups run in that order through nested checks. A NullPointerException names the first missing
 * id rather than a partial binding being returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.JustTextView;

public final class InputLabelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final JustTextView text;

    @NonNull
    public final AppCompatTextView label;

    /** Same view as input. */
    @NonNull
    public final AppCompatEditText etContent;

    public InputLabelBinding(@NonNull ConstraintLayout root, @NonNull AppCompatEditText input,
                             @NonNull JustTextView text, @NonNull AppCompatTextView label) {
        this.root = root;
        this.input = input;
        this.text = text;
        this.label = label;
        this.etContent = input;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static InputLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Unattached inflation returns the row's own root; attachment, if asked for, happens
        // through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.input_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Holds the id last tried; if input exists but tv does not, it holds tv's id when the
        // exception message is built.
        int id;
        id = R.id.input;
        AppCompatEditText input = root.findViewById(id);
        if (input != null) {
            id = R.id.tv;
            JustTextView text = root.findViewById(id);
            if (text != null) {
                id = R.id.tvLabel;
                AppCompatTextView label = root.findViewById(id);
                if (label != null) {
                    // The cast requires the layout's top view to be a ConstraintLayout, otherwise
                    // it throws ClassCastException after all three lookups have succeeded.
                    return new InputLabelBinding((ConstraintLayout) root, input, text, label);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
