package unnamed;

import android.view.View;

import app.ui.a1;
import app.ui.x0;

import com.evvelio.alibx.StateLayout;

import java.util.Objects;

public final class StateLayoutChildAction extends n0.t.c.k implements n0.t.b.a {
    public final int kind;
    public final Object owner;

    public StateLayoutChildAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns the first child, or null when the layout has none; kinds 1 and 2 each
        // pass a different state constant and callback to StateLayout.b.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    StateLayout stateLayout = (StateLayout) this.owner;
                    // Fails fast on a null static holder before its state constant is read; kinds
                    // above 2 throw NullPointerException.
                    Objects.requireNonNull(StateLayout.a_4);
                    return StateLayout.b(stateLayout, StateLayout.b_4.a_4, new a1((StateLayout) this.owner));
                }
                throw null;
            } else {
                StateLayout stateLayout = (StateLayout) this.owner;
                Objects.requireNonNull(StateLayout.a_4);
                return StateLayout.b(stateLayout, StateLayout.b_4.b_4, new x0((StateLayout) this.owner));
            }
        } else if (((StateLayout) this.owner).getChildCount() > 0) {
            return ((StateLayout) this.owner).getChildAt(0);
        } else {
            return null;
        }
    }
}
