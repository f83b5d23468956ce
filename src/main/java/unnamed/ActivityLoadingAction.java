/*
 * A single Function1 whose behaviour is chosen by kind. It is called with a retrofit2.Call and
 * shows or hides the owner's loading indicator, treating the owner as a BaseActivity.
 */
package unnamed;

import app.base.ui.BaseActivity;

public final class ActivityLoadingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction; it picks the branch in invoke.
     */
    public final int kind;
    /**
     * Cast to BaseActivity on each call, so a non-null owner of another type fails with
     * ClassCastException.
     */
    public final Object owner;

    public ActivityLoadingAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 passes null to showLoading, kind 1 hides loading; both do nothing when the owner
        // is null, other kinds throw NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The argument must be a non-null Call, or this check throws before the owner is
            // touched.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$v1");
            BaseActivity baseActivity = (BaseActivity) this.owner;
            if (baseActivity != null) {
                baseActivity.hideLoading();
            }
            // Unit is returned because Function1 must return an object.
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$v1");
        BaseActivity baseActivity = (BaseActivity) this.owner;
        if (baseActivity != null) {
            baseActivity.showLoading(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
