package unnamed;

import com.meldano.xianshangkao.ui.user.AcFaceAuth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One class serves two callbacks; kind, fixed at construction, picks which one, and owner must
 * be an AcFaceAuth or the cast fails.
 */
public final class FaceAuthAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;

    public FaceAuthAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Object receiver) {
        // 0 shows the loading state, 1 hides it
        switch (this.kind) {
            case 0:
                ((AcFaceAuth) this.owner).showLoading(null);
                break;
            case 1:
                ((AcFaceAuth) this.owner).hideLoading();
                break;
            // Any other kind throws NullPointerException.
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
