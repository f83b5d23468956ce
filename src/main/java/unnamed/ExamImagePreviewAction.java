/*
 * Click handler that opens a full-size preview of an uploaded image on an AcExamingDe. It reads
 * the url of the UploadSection held as owner and starts AcImgPreview with a transition from the
 * clicked image, titled by the activity's preview title. Both kinds do the same work; any other
 * kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.feed.model.UploadPage.UploadSection;

import com.meldano.xianshangkao.ui.exam.AcExamingDe;
import com.meldano.xianshangkao.ui.user.AcImgPreview;

public final class ExamImagePreviewAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final Object owner;
    public final Object activity;

    public ExamImagePreviewAction(int kind, Object owner, Object activity) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            View view = (View) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
            // The clicked view must be an AppCompatImageView, because it is handed to
            // startWithTransition; any other view type throws ClassCastException.
            AppCompatImageView imageView = (AppCompatImageView) view;
            String url = ((UploadSection) this.owner).getUrl();
            // A section with no url opens nothing, and the click still returns Unit.
            if (url != null) {
                AcExamingDe acExamingDe = (AcExamingDe) this.activity;
                String title = acExamingDe.getPreviewTitle();
                // Throws NullPointerException if getPreviewTitle returned null, before any preview
                // is started.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "title");
                AcImgPreview.startWithTransition(acExamingDe, url, title, imageView);
            }
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            View view = (View) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
            AppCompatImageView imageView = (AppCompatImageView) view;
            String url = ((UploadSection) this.owner).getUrl();
            if (url != null) {
                AcExamingDe acExamingDe = (AcExamingDe) this.activity;
                String title = acExamingDe.getPreviewTitle();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "title");
                AcImgPreview.startWithTransition(acExamingDe, url, title, imageView);
            }
            return kotlin.Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
