/*
 * Binds the confirm_dialog layout, whose top view is a CardView holding three MaterialButtons, two
 * LinearLayouts and four text views. inflate creates the view tree, optionally adds it to a
 * parent, and then delegates to bind. bind resolves each child by id and constructs the binding
 * only when all nine are present. The fields are final and set at construction, so one binding
 * describes one inflated dialog for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.meldano.xianshangkao.R;

public final class ConfirmDialogBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView hintText;

    /**
     * Stores references only; nothing is looked up or checked here, so direct callers take on what
     * bind otherwise guarantees.
     */
    public ConfirmDialogBinding(@NonNull CardView root, @NonNull MaterialButton primaryButton,
                                @NonNull MaterialButton secondaryButton, @NonNull MaterialButton cancelButton,
                                @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
                                @NonNull TextView titleText, @NonNull AppCompatTextView subtitleText,
                                @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView hintText) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.cancelButton = cancelButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached, with no parent to supply layout params; the caller
        // places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; the parent, if any, only shapes layout params. Attaching is
        // done by addView below, so the method still returns the dialog's own root.
        View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of confirm_dialog by id, in constructor order; the first missing one
     * throws NullPointerException naming its id.
     */
    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // Tracks the id of the current lookup; its value when the block is left decides which name
        // appears in the exception.
        int id;
        missingId: {
            id = R.id.primary_button;
            MaterialButton primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }
            // secondaryButton is found under the id btn_upload, so a change to that id in the
            // layout must be matched here.
            id = R.id.btn_upload;
            MaterialButton secondaryButton = rootView.findViewById(id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            MaterialButton cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.left_layout;
            LinearLayout leftLayout = rootView.findViewById(id);
            if (leftLayout == null) {
                break missingId;
            }
            id = R.id.right_layout;
            LinearLayout rightLayout = rootView.findViewById(id);
            if (rightLayout == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.value_text;
            AppCompatTextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.hint_text;
            AppCompatTextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast requires the dialog layout's
            // top view to be a CardView, otherwise it throws ClassCastException.
            return new ConfirmDialogBinding((CardView) rootView, primaryButton, secondaryButton,
                    cancelButton, leftLayout, rightLayout, titleText, subtitleText, valueText,
                    hintText);
        }
        // For example, if left_layout is absent, the three buttons were found, id holds
        // left_layout's id, and the message names it in package:id/left_layout form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
