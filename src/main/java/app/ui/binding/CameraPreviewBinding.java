package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * Holds the views of a camera preview screen whose root is a FrameLayout. The three image views
 * are separate fields in a fixed order: first, second, third.
 */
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
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
