package unnamed;

import com.meldano.xianshangkao.ui.exam.AcExamBeforeTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One class serves two callbacks; kind, fixed at construction, picks which one, and owner must
 * be an AcExamBeforeTask or the cast fails.
 */
public final class ExamBeforeTaskSaveAction extends Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    public final int kind;
    public final Object owner;

    public ExamBeforeTaskSaveAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final kotlin.Unit invoke(Object receiver) {
        // 0 shows the saving state, 1 hides it
        switch (this.kind) {
            case 0:
                ((AcExamBeforeTask) this.owner).showLoading("正在保存...");
                break;
            case 1:
                ((AcExamBeforeTask) this.owner).hideLoading();
                break;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
