/*
 * Closes the image preview on tap with finishAfterTransition, so any shared-element return
 * transition runs before the activity finishes.
 */
package app.ui.user.listeners;

import android.app.Activity;
import android.view.View;

import com.meldano.xianshangkao.ui.user.AcImgPreview;

public final class ImgPreviewCloseClickListener implements View.OnClickListener {

    public final AcImgPreview activity;

    public ImgPreviewCloseClickListener(AcImgPreview activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        // Throws if the activity reference is null, before any close is attempted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finishAfterTransition();
    }
}
