/*
 * Inflates item_text and builds its binding: the ConstraintLayout root, a body field that is that
 * same root, an AppCompatTextView found by id bt, and a JustTextView found by tv. An image view
 * under ivClose is looked up first and must be present too. Any missing id ends in a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.JustTextView;

public final class ItemTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout body;

    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public final JustTextView content;

    public ItemTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivClose,
                           @NonNull ConstraintLayout body, @NonNull AppCompatTextView text,
                           @NonNull JustTextView content) {
        this.root = root;
        this.body = body;
        this.text = text;
        this.content = content;
    }

    @NonNull
    public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflated unattached first so the row's own root comes back; attaching when asked
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Checks run in the order ivClose, bt, tv, and id holds whichever was tried last; with
        // ivClose absent, the message names ivClose.
        int id;
        id = R.id.ivClose;
        AppCompatImageView ivClose = root.findViewById(id);
        if (ivClose != null) {
            // body is simply the root cast, taken inside the ivClose check, so root and body
            // always refer to one view in bindings made here.
            ConstraintLayout body = (ConstraintLayout) root;

            id = R.id.bt;
            AppCompatTextView text = root.findViewById(id);
            if (text != null) {
                id = R.id.tv;
                JustTextView content = root.findViewById(id);
                if (content != null) {
                    return new ItemTextBinding((ConstraintLayout) root, ivClose, body, text, content);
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
