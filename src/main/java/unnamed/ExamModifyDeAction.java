package unnamed;

import com.meldano.xianshangkao.ui.exam.AcSExamModifyDe;

import app.base.ui.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One class serves two callbacks; classId, fixed at construction, picks which one, and owner must
 * be an AcSExamModifyDe or the cast fails.
 */
public final class ExamModifyDeAction extends Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    public final int classId;
    public final Object owner;

    public ExamModifyDeAction(int i, Object obj) {
        super(1);
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final kotlin.Unit invoke(Object receiver) {
        // 0 shows the loading state, 1 hides it
        switch (this.classId) {
            case 0:
                ((AcSExamModifyDe) this.owner).showLoading(null);
                break;
            case 1:
                ((AcSExamModifyDe) this.owner).hideLoading();
                break;
            // Any other classId throws NullPointerException.
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
