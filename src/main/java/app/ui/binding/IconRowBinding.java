/*
 * Holds a row's views for code that fills them in: a plain View root; title, subtitle and caption
 * text views; start, middle and end icons; and a top divider. Every field is final and annotated
 * non-null, so the binding stays tied to the views it was built with.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView caption;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final AppCompatImageView middleIcon;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final View dividerTop;

    /**
     * Several parameters share a type, such as the three text views and the three icons, so
     * passing them in the wrong order compiles but mislabels views.
     */
    public IconRowBinding(@NonNull View root, @NonNull AppCompatTextView title,
                          @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView caption,
                          @NonNull LinearLayout centerLayout, @NonNull AppCompatImageView startIcon,
                          @NonNull AppCompatImageView middleIcon, @NonNull AppCompatImageView endIcon,
                          @NonNull View dividerTop, @NonNull View dividerBottom) {
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.startIcon = startIcon;
        this.middleIcon = middleIcon;
        this.endIcon = endIcon;
        this.dividerTop = dividerTop;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
