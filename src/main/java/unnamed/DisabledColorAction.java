/*
 * Acts on a StateDrawableMap and sets only its disabled entry, to the subject_btn_disabled_alt
 * colour. The colour is resolved through the context of the SubjectProvider held as host.
 */
package unnamed;

import app.network.StateDrawableMap;

import app.exam.subject.SubjectProvider;

import com.meldano.xianshangkao.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the disabled colour of a StateDrawableMap from a resource resolved against the
 * SubjectProvider host's context.
 */
public final class DisabledColorAction extends Lambda implements Function1 {
    /**
     * Chosen at construction; only 0 and 1 are handled.
     */
    public final int kind;
    /**
     * Must be a SubjectProvider. Its context is read on every call, so the colour is resolved
     * against the resources of that context at call time.
     */
    public final Object host;

    public DisabledColorAction(int kind, Object host) {
        super(1);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object colors) {
        // The argument must be a StateDrawableMap, or the cast throws ClassCastException before
        // any colour is set.
        switch (this.kind) {
            case 0:
                ((StateDrawableMap) colors).setDisabled(androidx.core.content.ContextCompat.getColor(((SubjectProvider) this.host).getContext(), R.color.subject_btn_disabled_alt));
                break;
            // Identical to case 0, so either kind gives the same result.
            case 1:
                ((StateDrawableMap) colors).setDisabled(androidx.core.content.ContextCompat.getColor(((SubjectProvider) this.host).getContext(), R.color.subject_btn_disabled_alt));
                break;
            // Any other kind throws NullPointerException.
            default:
                throw null;
        }
        // Unit is returned for every handled kind.
        return Unit.INSTANCE;
    }
}
