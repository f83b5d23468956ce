/*
 * Shows or hides the AcFaceAuth loading indicator around a request. It takes the retrofit2.Call as
 * its argument and chooses show or hide by kind.
 */
package unnamed;

import app.base.ui.BaseActivity;

import com.meldano.xianshangkao.ui.user.AcFaceAuth;

public final class FaceAuthInfoLoadingAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    /**
     * Cast to AcFaceAuth on each call with no null check, so a null owner throws when invoked.
     */
    public final Object owner;

    public FaceAuthInfoLoadingAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        // Kind 0 shows loading through BaseActivity.showLoadingDefault instead of a custom
        // message, kind 1 hides it; other kinds throw NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // A null Call argument throws here, before the owner is cast.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$v1");
            ((AcFaceAuth) this.owner).hideLoading();
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$v1");
        ((AcFaceAuth) this.owner).showLoading(null);
        // Unit is returned because Function1 must return an object.
        return kotlin.Unit.INSTANCE;
    }
}
