/*
 * Click callback that opens an image preview for a form field's image. Kinds 0 and 1 run the same
 * code: the clicked view is cast to an image view, item to FormField for its URL, and host to
 * SubjectDelegate for the context, then AcImgPreview.startWithTransition gets the URL, a fixed
 * title and the tapped view.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatImageView;

import app.model.form.FormField;

import com.meldano.xianshangkao.ui.user.AcImgPreview;

import app.exam.subject.SubjectDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImagePreviewAction extends Lambda implements Function1 {
    public final int kind;
    public final Object host;
    public final Object item;

    /**
     * Arguments come as kind, item, host; swapping item and host makes the casts in invoke fail
     * with ClassCastException.
     */
    public ImagePreviewAction(int kind, Object item, Object host) {
        super(1);
        this.kind = kind;
        this.item = item;
        this.host = host;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.kind) {
            case 0:
                AppCompatImageView imageView = (AppCompatImageView) view;
                String url = ((FormField) this.item).getUrl();
                // A field with no URL opens nothing, and the callback still returns Unit.
                if (url != null) {
                    AcImgPreview.startWithTransition(((SubjectDelegate) this.host).getContext(), url, "考试详情", imageView);
                    break;
                }
                break;
            case 1:
                AppCompatImageView imageView2 = (AppCompatImageView) view;
                String url2 = ((FormField) this.item).getUrl();
                if (url2 != null) {
                    AcImgPreview.startWithTransition(((SubjectDelegate) this.host).getContext(), url2, "考试详情", imageView2);
                    break;
                }
                break;
            // Any other kind throws NullPointerException.
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
