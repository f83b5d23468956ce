package unnamed;

import com.meldano.xianshangkao.ui.exam.AcSExamModifyDe;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One class serves two callbacks; kind, fixed at construction, picks which one, and owner must
 * be an AcSExamModifyDe or the cast fails.
 */
public final class ExamModifyDeAction extends Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    public final int kind;
    public final Object owner;

    public ExamModifyDeAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final kotlin.Unit invoke(Object receiver) {
        // 0 shows the loading state, 1 hides it
        switch (this.kind) {
            case 0:
                ((AcSExamModifyDe) this.owner).showLoading(null);
                break;
            case 1:
                ((AcSExamModifyDe) this.owner).hideLoading();
                break;
            // Any other kind throws NullPointerException.
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
