package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of a confirm dialog whose root is a CardView. Each field is final and set once
 * in the constructor. Nothing is looked up or null-checked here, so callers must pass every view.
 */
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

    /**
     * Returns the CardView root. Add this to a window or parent, not one of the buttons.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
