/*
 * Binds the image_header layout, whose FrameLayout root holds a ShapeableImageView, a header
 * ConstraintLayout, three text views and a divider. inflate inflates the layout, attaches it if
 * asked, and passes the root to bind. bind looks up the six child views by id in order and throws
 * on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.meldano.xianshangkao.R;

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

    /** Same view as footerText: the notice type shown beside the image. */
    @NonNull
    public final AppCompatTextView title;

    /**
     * Three AppCompatTextView parameters sit in a row, so the argument order must match bind's
     * call exactly or the texts are mislabelled.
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
        this.title = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout_ attributes are dropped
        // because no parent generates params for them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageHeaderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attaching later lets the parent build the root's layout params from
        // its XML; the returned view is the header root, not parent.
        View root = inflater.inflate(R.layout.image_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of image_header by id, in constructor order; the first missing one
     * throws NullPointerException naming its id.
     */
    @NonNull
    public static ImageHeaderBinding bind(@NonNull View rootView) {
        // id must be reassigned before each lookup so the exception below reports the view that
        // actually failed.
        int id;
        missingId: {
            id = R.id.image;
            ShapeableImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            // header is looked up under the id ly_notice_item, so the message names that id if the
            // view is missing.
            id = R.id.ly_notice_item;
            ConstraintLayout header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }
            id = R.id.title_text;
            AppCompatTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitle_text;
            AppCompatTextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.footer_text;
            AppCompatTextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // the layout's top view is not a FrameLayout.
            return new ImageHeaderBinding((FrameLayout) rootView, image, header, titleText,
                    subtitleText, footerText, divider);
        }
        // For example, if image and the header are found but title_text is absent, the block
        // breaks with id at title_text and the message ends with id/title_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
