package unnamed;

import com.meldano.xianshangkao.ui.enroll.AcEnrollOrder;

/**
 * Kind 0 shows the paying indicator on the order screen, kind 1 hides it; any other kind throws
 * NullPointerException through throw null.
 */
public final class EnrollOrderPayAction extends n0.t.c.k implements n0.t.b.l {
    public final int kind;
    public final Object owner;

    public EnrollOrderPayAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            t0.d receiver = (t0.d) obj;
            n0.t.c.j.e(receiver, "$this$v1");
            ((AcEnrollOrder) this.owner).hideLoading();
            return n0.n.a;
        }
        t0.d receiver = (t0.d) obj;
        n0.t.c.j.e(receiver, "$this$v1");
        ((AcEnrollOrder) this.owner).showLoading("正在付款...");
        return n0.n.a;
    }
}
