package unnamed;

import com.meldano.xianshangkao.ui.user.AcFaceCollect;

public final class FaceCollectAuthAction extends n0.t.c.k implements n0.t.b.l {
    public final int kind;
    public final Object owner;

    public FaceCollectAuthAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 sets the authenticating text and shows the loading pop-up, kind 1 calls b() on
        // it; others throw NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            t0.d receiver = (t0.d) obj;
            n0.t.c.j.e(receiver, "$this$v1");
            AcFaceCollect acFaceCollect = (AcFaceCollect) this.owner;
            int flag = AcFaceCollect.defaultFlag;
            acFaceCollect.getLoadingPop().b();
            return n0.n.a;
        }
        t0.d receiver = (t0.d) obj;
        n0.t.c.j.e(receiver, "$this$v1");
        AcFaceCollect acFaceCollect2 = (AcFaceCollect) this.owner;
        int flag = AcFaceCollect.defaultFlag;
        // Locked on the activity so the text update, the f() check and the F() call run as one
        // step against other code locking it.
        synchronized (acFaceCollect2) {
            acFaceCollect2.getLoadingPop().J("正在认证");
            if (!acFaceCollect2.getLoadingPop().f()) {
                acFaceCollect2.getLoadingPop().F();
            }
        }
        return n0.n.a;
    }
}
