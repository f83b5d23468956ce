package unnamed;

import com.meldano.xianshangkao.ui.user.AcFaceAuth;

import app.base.ui.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One class serves two callbacks; classId, fixed at construction, picks which one, and owner must
 * be an AcFaceAuth or the cast fails.
 */
public final class FaceAuthCloseAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int classId;
    public final Object owner;

    public FaceAuthCloseAction(int i, Object obj) {
        super(1);
        this.classId = i;
        this.owner = obj;
    }

    @Override
    public final Unit invoke(Object receiver) {
        // 0 shows the loading state, 1 hides it
        switch (this.classId) {
            case 0:
                ((AcFaceAuth) this.owner).showLoading(null);
                break;
            case 1:
                ((AcFaceAuth) this.owner).hideLoading();
                break;
            default:
                // Any other classId throws NullPointerException.
                throw null;
        }
        return Unit.INSTANCE;
    }
}
