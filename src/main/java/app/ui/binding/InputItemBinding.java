/*
 * Groups an input row's views under a ConstraintLayout root: an AppCompatEditText, a JustTextView
 * and an AppCompatTextView hint. The constructor stores the references it is given and looks
 * nothing up, so the caller must already hold all four views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.ui.cus.JustTextView;

public final class InputItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final JustTextView text;

    @NonNull
    public final AppCompatTextView hint;

    public InputItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatEditText input,
                            @NonNull JustTextView text, @NonNull AppCompatTextView hint) {
        this.root = root;
        this.input = input;
        this.text = text;
        this.hint = hint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
