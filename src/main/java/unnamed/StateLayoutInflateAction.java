/*
 * Inflates one of the state views of a StateLayout and returns it. Kind 0 inflates the empty
 * layout, kind 1 the loading layout and kind 2 the error layout, each taken from the layout id
 * fields of the owner. Every view is set to INVISIBLE and added to the layout before it is
 * returned, so each call adds one more child. Any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.StateLayout;

public final class StateLayoutInflateAction extends kotlin.jvm.internal.Lambda<View> implements kotlin.jvm.functions.Function0<View> {
    public final int kind;
    public final Object owner;

    public StateLayoutInflateAction(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final View invoke() {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                View loadingView = StateLayout.getInflater((StateLayout) this.owner).inflate(((StateLayout) this.owner).loadingLayoutId, null);
                StateLayout stateLayout = (StateLayout) this.owner;
                // Inflated with a null parent, so its root layout params come from addView.
                loadingView.setVisibility(View.INVISIBLE);
                stateLayout.addView(loadingView);
                return loadingView;
            } else if (i == 2) {
                View errorView = StateLayout.getInflater((StateLayout) this.owner).inflate(((StateLayout) this.owner).errorLayoutId, null);
                StateLayout stateLayout = (StateLayout) this.owner;
                errorView.setVisibility(View.INVISIBLE);
                stateLayout.addView(errorView);
                // The error layout must contain an ImageView with id img, into which Glide loads
                // the failure drawable.
                Glide.with(stateLayout).load(R.drawable.ic_failure_holder).into((ImageView) errorView.findViewById(R.id.img));
                return errorView;
            } else {
                // Kinds above 2 throw NullPointerException.
                throw null;
            }
        }
        // Kind 0 inflates the empty layout in the same way, with no image to load.
        View emptyView = StateLayout.getInflater((StateLayout) this.owner).inflate(((StateLayout) this.owner).emptyLayoutId, null);
        StateLayout stateLayout = (StateLayout) this.owner;
        emptyView.setVisibility(View.INVISIBLE);
        stateLayout.addView(emptyView);
        return emptyView;
    }
}
