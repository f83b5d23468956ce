package unnamed;

import com.meldano.xianshangkao.ui.user.AcFaceCollect;

public final class FaceCollectAuthAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final Object owner;

    public FaceCollectAuthAction(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        // Kind 0 sets the authenticating text and shows the loading pop-up, kind 1 dismisses
        // it; others throw NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$v1");
            ((AcFaceCollect) this.owner).getLoadingPop().dismiss();
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((retrofit2.Call) obj, "$this$v1");
        AcFaceCollect acFaceCollect = (AcFaceCollect) this.owner;
        // Locked on the activity so the text update, the isShowing() check and the show call run as one
        // step against other code locking it.
        synchronized (acFaceCollect) {
            acFaceCollect.getLoadingPop().setMessage("正在认证");
            if (!acFaceCollect.getLoadingPop().isShowing()) {
                acFaceCollect.getLoadingPop().showPopupWindow();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
