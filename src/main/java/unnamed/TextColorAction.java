/*
 * Sets the selected-state color on the StateDrawableMap passed to invoke, resolving the color
 * resource through the host ResultDetailHeadItem's context. Kind 0 uses the result card selected
 * color and kind 1 the result title selected color; no other state is changed.
 */
package unnamed;

import app.exam.subject.ResultDetailHeadItem;
import app.network.StateDrawableMap;

import com.meldano.xianshangkao.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextColorAction extends Lambda implements Function1 {
    public final int kind;
    public final Object host;

    /**
     * host must be a ResultDetailHeadItem, or the cast in invoke fails with ClassCastException.
     */
    public TextColorAction(int kind, Object host) {
        super(1);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object colors) {
        switch (this.kind) {
            case 0:
                ((StateDrawableMap) colors).setSelected(androidx.core.content.ContextCompat.getColor(((ResultDetailHeadItem) this.host).getContext(), R.color.result_card_selected));
                break;
            case 1:
                ((StateDrawableMap) colors).setSelected(androidx.core.content.ContextCompat.getColor(((ResultDetailHeadItem) this.host).getContext(), R.color.result_title_selected));
                break;
            // Any other kind throws NullPointerException.
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
}
