package unnamed;

import com.meldano.xianshangkao.ui.user.AcFaceCollect;

public final class FaceCollectAuthAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final Object owner;

    public FaceCollectAuthAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        // Kind 0 sets the authenticating text and shows the loading pop-up, kind 1 calls b() on
        // it; others throw NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            retrofit2.Call receiver = (retrofit2.Call) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$v1");
            AcFaceCollect acFaceCollect = (AcFaceCollect) this.owner;
            int flag = AcFaceCollect.defaultFlag;
            acFaceCollect.getLoadingPop().dismiss();
            return kotlin.Unit.INSTANCE;
        }
        retrofit2.Call receiver = (retrofit2.Call) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$this$v1");
        AcFaceCollect acFaceCollect2 = (AcFaceCollect) this.owner;
        int flag = AcFaceCollect.defaultFlag;
        // Locked on the activity so the text update, the f() check and the F() call run as one
        // step against other code locking it.
        synchronized (acFaceCollect2) {
            acFaceCollect2.getLoadingPop().setMessage("正在认证");
            if (!acFaceCollect2.getLoadingPop().isShowing()) {
                acFaceCollect2.getLoadingPop().showPopupWindow();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
