/*
 * Binds the camera_preview layout: a FrameLayout root holding a CameraView, three ImageViews, an
 * info LinearLayout, and an overlay FrameLayout with a caption TextView. Callers go through
 * inflate, which inflates the layout and hands the root to bind. bind looks up every required view
 * by id and either builds the binding or throws, naming the first absent view. Several fields are
 * second names for views already held in other fields, so a change made through either name
 * affects one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.meldano.xianshangkao.R;
import com.otaliastudios.cameraview.CameraView;

public final class CameraPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final CameraView camera;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final FrameLayout overlay;

    @NonNull
    public final TextView caption;

    /** Same view as overlay: the top bar; AcRecordVideo moves it below the status bar. */
    @NonNull
    public final FrameLayout lyTop;

    /** Same view as caption: the recording time, written by RecordTimerUpdater. */
    @NonNull
    public final TextView tvTime;

    /** Same view as camera. */
    @NonNull
    public final CameraView recordView;

    /** Same view as camera. */
    @NonNull
    public final CameraView cameraView;

    /**
     * Arguments must arrive in the order bind finds them; swapping two of the same type, such as
     * imageFirst and imageSecond, still compiles but mislabels the views.
     */
    public CameraPreviewBinding(@NonNull FrameLayout root, @NonNull CameraView camera,
                                @NonNull CardView cardView, @NonNull ImageView imageFirst,
                                @NonNull ImageView imageSecond, @NonNull ImageView imageThird,
                                @NonNull FrameLayout wrapper, @NonNull FrameLayout previewLayout,
                                @NonNull LinearLayout infoLayout, @NonNull FrameLayout overlay,
                                @NonNull TextView caption) {
        this.root = root;
        this.camera = camera;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.infoLayout = infoLayout;
        this.overlay = overlay;
        this.caption = caption;
        // These four assignments reuse references already stored, so each alias and its original
        // field always compare equal with ==.
        this.lyTop = overlay;
        this.tvTime = caption;
        this.recordView = camera;
        this.cameraView = camera;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a container and its
        // layout_ attributes are not applied; whoever adds it must size it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // params here. The explicit addView below does the attaching, and the returned view is the
        // layout's top view rather than parent.
        View root = inflater.inflate(R.layout.camera_preview, parent, false);
        // When attachToParent is true, parent must be non-null; with null the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds the views of camera_preview by id, in constructor order; the first missing one
     * throws NullPointerException naming its id.
     */
    @NonNull
    public static CameraPreviewBinding bind(@NonNull View rootView) {
        // id is set to each id just before its lookup, so when a check breaks out it still names
        // the view that was absent.
        int id;
        // A break from this labeled block skips the return and lands on the exception code below;
        // reaching the return means all ten lookups succeeded.
        missingId: {
            id = R.id.camera;
            CameraView camera = rootView.findViewById(id);
            if (camera == null) {
                break missingId;
            }
            id = R.id.card_view;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.image_first;
            ImageView imageFirst = rootView.findViewById(id);
            if (imageFirst == null) {
                break missingId;
            }
            id = R.id.image_second;
            ImageView imageSecond = rootView.findViewById(id);
            if (imageSecond == null) {
                break missingId;
            }
            id = R.id.image_third;
            ImageView imageThird = rootView.findViewById(id);
            if (imageThird == null) {
                break missingId;
            }
            id = R.id.wrapper;
            FrameLayout wrapper = rootView.findViewById(id);
            if (wrapper == null) {
                break missingId;
            }
            id = R.id.preview_layout;
            FrameLayout previewLayout = rootView.findViewById(id);
            if (previewLayout == null) {
                break missingId;
            }
            id = R.id.info_layout;
            LinearLayout infoLayout = rootView.findViewById(id);
            if (infoLayout == null) {
                break missingId;
            }
            id = R.id.overlay;
            FrameLayout overlay = rootView.findViewById(id);
            if (overlay == null) {
                break missingId;
            }
            id = R.id.caption;
            TextView caption = rootView.findViewById(id);
            if (caption == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a FrameLayout; any other type throws
            // ClassCastException here, after every lookup has passed.
            return new CameraPreviewBinding((FrameLayout) rootView, camera, cardView, imageFirst,
                    imageSecond, imageThird, wrapper, previewLayout, infoLayout, overlay, caption);
        }
        // getResourceName gives the full name in package:type/entry form. For example, if
        // card_view is absent, the message ends with id/card_view even when later views are
        // missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
