package unnamed;

import app.ui.StateViewFactory;

import com.meldano.xianshangkao.ui.cus.StateLayout;

public final class StateLayoutChildAction extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object owner;

    public StateLayoutChildAction(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the first child, or null when the layout has none; kind 1 the loading
        // view and kind 2 the error view.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // The error view, with its retry click; kinds above 2 throw NullPointerException.
                    return new StateViewFactory((StateLayout) this.owner).invoke();
                }
                throw null;
            } else {
                StateLayout stateLayout = (StateLayout) this.owner;
                return stateLayout.obtainView(StateLayout.State.LOADING, new StateLayoutInflateAction(1, stateLayout));
            }
        } else if (((StateLayout) this.owner).getChildCount() > 0) {
            return ((StateLayout) this.owner).getChildAt(0);
        } else {
            return null;
        }
    }
}
