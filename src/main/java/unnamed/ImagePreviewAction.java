package unnamed;

import androidx.appcompat.widget.AppCompatImageView;

import app.model.form.FormField;

import com.meldano.xianshangkao.ui.user.AcImgPreview;

import app.exam.subject.SubjectDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImagePreviewAction extends Lambda implements Function1 {
    public final int classId;
    public final Object host;
    public final Object item;

    /**
     * The first object becomes the FormField item and the second the SubjectDelegate host, the
     * reverse of the field order.
     */
    public ImagePreviewAction(int i, Object obj, Object obj2) {
        super(1);
        this.classId = i;
        this.item = obj;
        this.host = obj2;
    }

    @Override
    public final Object invoke(Object view) {
        switch (this.classId) {
            case 0:
                AppCompatImageView view2 = (AppCompatImageView) view;
                String str = ((FormField) this.item).getUrl();
                // A field without a url leaves the tap doing nothing.
                if (str != null) {
                    AcImgPreview.startWithTransition(((SubjectDelegate) this.host).getContext(), str, "考试详情", view2);
                    break;
                }
                break;
            // Same behaviour as case 0.
            case 1:
                AppCompatImageView view3 = (AppCompatImageView) view;
                String str2 = ((FormField) this.item).getUrl();
                if (str2 != null) {
                    AcImgPreview.startWithTransition(((SubjectDelegate) this.host).getContext(), str2, "考试详情", view3);
                    break;
                }
                break;
            // Any other classId throws NullPointerException.
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
