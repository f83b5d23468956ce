package unnamed;

import app.base.ui.BaseActivity;

import com.meldano.xianshangkao.ui.user.AcFaceAuth;

public final class FaceAuthRetryAction extends n0.t.c.k implements n0.t.b.l {
    public final int kind;
    public final Object owner;

    public FaceAuthRetryAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 shows loading through BaseActivity.showLoadingDefault instead of a custom
        // message, kind 1 hides it; other kinds throw NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            t0.d receiver = (t0.d) obj;
            n0.t.c.j.e(receiver, "$this$v1");
            ((AcFaceAuth) this.owner).hideLoading();
            return n0.n.a;
        }
        t0.d receiver = (t0.d) obj;
        n0.t.c.j.e(receiver, "$this$v1");
        BaseActivity.showLoadingDefault((AcFaceAuth) this.owner, null, 1, null);
        return n0.n.a;
    }
}
