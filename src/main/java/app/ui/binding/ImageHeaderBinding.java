package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds a header with an image, three texts and a divider in a FrameLayout root.
 */
public final class ImageHeaderBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final View divider;

    /**
     * Argument order: root, image, header layout, then the title, subtitle and footer texts, then
     * divider. The three texts share a type, so mixing them still compiles.
     */
    public ImageHeaderBinding(@NonNull FrameLayout root, @NonNull ShapeableImageView image,
                              @NonNull ConstraintLayout header, @NonNull AppCompatTextView titleText,
                              @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView footerText,
                              @NonNull View divider) {
        this.root = root;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
