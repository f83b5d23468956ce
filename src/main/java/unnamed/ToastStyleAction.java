package unnamed;

import app.network.StateDrawableMap;

import app.exam.subject.SubjectProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the disabled colour of a StateDrawableMap from a resource resolved against the
 * SubjectProvider host's context.
 */
public final class ToastStyleAction extends Lambda implements Function1 {
    public final int classId;
    public final Object host;

    public ToastStyleAction(int i, Object obj) {
        super(1);
        this.classId = i;
        this.host = obj;
    }

    @Override
    public final Object invoke(Object stateDrawableMap) {
        switch (this.classId) {
            case 0:
                StateDrawableMap stateDrawableMap2 = (StateDrawableMap) stateDrawableMap;
                stateDrawableMap2.setDisabled(androidx.core.content.ContextCompat.getColor(((SubjectProvider) this.host).getContext(), 2131034152));
                break;
            // Identical to case 0, so either classId gives the same result.
            case 1:
                StateDrawableMap stateDrawableMap3 = (StateDrawableMap) stateDrawableMap;
                stateDrawableMap3.setDisabled(androidx.core.content.ContextCompat.getColor(((SubjectProvider) this.host).getContext(), 2131034152));
                break;
            // Any other classId throws NullPointerException.
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
