package unnamed;

import app.base.ui.BaseActivity;

import com.meldano.xianshangkao.ui.user.AcFaceAuth;

public final class FaceAuthRetryAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final Object owner;

    public FaceAuthRetryAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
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
            retrofit2.Call receiver = (retrofit2.Call) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$v1");
            ((AcFaceAuth) this.owner).hideLoading();
            return kotlin.Unit.INSTANCE;
        }
        retrofit2.Call receiver = (retrofit2.Call) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$v1");
        ((AcFaceAuth) this.owner).showLoading(null);
        return kotlin.Unit.INSTANCE;
    }
}
