package unnamed;

import com.meldano.xianshangkao.ui.exam.AcExamBeforeTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One class serves two callbacks; classId, fixed at construction, picks which one, and owner must
 * be an AcExamBeforeTask or the cast fails.
 */
public final class ExamBeforeTaskSaveAction extends Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    public final int classId;
    public final Object owner;

    public ExamBeforeTaskSaveAction(int i, Object obj) {
        super(1);
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final kotlin.Unit invoke(Object receiver) {
        // 0 shows the saving state, 1 hides it
        switch (this.classId) {
            case 0:
                ((AcExamBeforeTask) this.owner).showLoading("正在保存...");
                break;
            case 1:
                ((AcExamBeforeTask) this.owner).hideLoading();
                break;
            default:
                // Any other classId throws NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
