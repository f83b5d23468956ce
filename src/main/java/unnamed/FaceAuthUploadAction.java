package unnamed;

import com.meldano.xianshangkao.ui.user.AcFaceAuth;

public final class FaceAuthUploadAction extends n0.t.c.k implements n0.t.b.l {
    public final int kind;
    public final Object owner;

    public FaceAuthUploadAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 shows the uploading indicator on the face auth screen, kind 1 hides it; any other
        // kind throws NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            t0.d receiver = (t0.d) obj;
            n0.t.c.j.e(receiver, "$this$upload");
            ((AcFaceAuth) this.owner).hideLoading();
            return n0.n.a;
        }
        t0.d receiver = (t0.d) obj;
        n0.t.c.j.e(receiver, "$this$upload");
        ((AcFaceAuth) this.owner).showLoading("正在上传...");
        return n0.n.a;
    }
}
