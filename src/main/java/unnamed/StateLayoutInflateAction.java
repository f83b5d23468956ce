package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.StateLayout;

public final class StateLayoutInflateAction extends kotlin.jvm.internal.Lambda<View> implements kotlin.jvm.functions.Function0<View> {
    public final int kind;
    public final Object owner;

    public StateLayoutInflateAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final View invoke() {
        // Kind 0 inflates the empty layout, 1 the loading layout, 2 the error layout; each is
        // added to the StateLayout and returned.
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                View inflate = StateLayout.getInflater((StateLayout) this.owner).inflate(((StateLayout) this.owner).loadingLayoutId, null);
                StateLayout stateLayout = (StateLayout) this.owner;
                // Inflated with a null parent, so its root layout params come from addView; 4 is
                // View.INVISIBLE.
                inflate.setVisibility(4);
                stateLayout.addView(inflate);
                return inflate;
            } else if (i == 2) {
                View inflate2 = StateLayout.getInflater((StateLayout) this.owner).inflate(((StateLayout) this.owner).errorLayoutId, null);
                StateLayout stateLayout2 = (StateLayout) this.owner;
                inflate2.setVisibility(4);
                stateLayout2.addView(inflate2);
                // The error layout must contain an ImageView with id img.
                Glide.with(stateLayout2).load(R.drawable.ic_failure_holder).into((ImageView) inflate2.findViewById(R.id.img));
                return inflate2;
            } else {
                throw null;
            }
        }
        View inflate3 = StateLayout.getInflater((StateLayout) this.owner).inflate(((StateLayout) this.owner).emptyLayoutId, null);
        StateLayout stateLayout3 = (StateLayout) this.owner;
        inflate3.setVisibility(4);
        stateLayout3.addView(inflate3);
        return inflate3;
    }
}
