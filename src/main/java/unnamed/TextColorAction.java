package unnamed;

import app.exam.subject.ResultDetailHeadItem;
import app.network.StateDrawableMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the selected colour of a StateDrawableMap from a resource resolved against the
 * ResultDetailHeadItem host's context.
 */
public final class TextColorAction extends Lambda implements Function1 {
    public final int classId;
    public final Object host;

    public TextColorAction(int i, Object obj) {
        super(1);
        this.classId = i;
        this.host = obj;
    }

    @Override
    public final Object invoke(Object stateDrawableMap) {
        switch (this.classId) {
            case 0:
                StateDrawableMap stateDrawableMap2 = (StateDrawableMap) stateDrawableMap;
                stateDrawableMap2.setSelected(androidx.core.content.ContextCompat.getColor(((ResultDetailHeadItem) this.host).getContext(), 2131034158));
                break;
            // Differs from case 0 only in the colour resource used.
            case 1:
                StateDrawableMap stateDrawableMap3 = (StateDrawableMap) stateDrawableMap;
                stateDrawableMap3.setSelected(androidx.core.content.ContextCompat.getColor(((ResultDetailHeadItem) this.host).getContext(), 2131034414));
                break;
            // Any other classId throws NullPointerException.
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
