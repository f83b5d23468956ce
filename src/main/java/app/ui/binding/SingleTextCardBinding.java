/*
 * Binds the single_text_card layout, a CardView holding one AppCompatTextView with id text.
 * inflate creates the card, attaches it to parent when asked and passes it to bind. bind returns
 * the binding, or throws NullPointerException when text is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;

public final class SingleTextCardBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatTextView text;

    public SingleTextCardBinding(@NonNull CardView root, @NonNull AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SingleTextCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached form: with no parent, the card's layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleTextCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the card itself rather than parent because attachToRoot is false; addView below
        // does any attaching.
        View root = inflater.inflate(R.layout.single_text_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of single_text_card by id, in constructor order; the first missing one
     * throws NullPointerException naming its id.
     */
    @NonNull
    public static SingleTextCardBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, so if this block is left, the exception always names text.
        missingId: {
            id = R.id.text;
            AppCompatTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The cast requires the card layout's top view to be a CardView, otherwise it throws
            // ClassCastException.
            return new SingleTextCardBinding((CardView) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
