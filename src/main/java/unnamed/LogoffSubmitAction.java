package unnamed;

import com.meldano.xianshangkao.ui.system.AcLogoff;

public final class LogoffSubmitAction extends n0.t.c.k implements n0.t.b.l {
    public final int kind;
    public final Object owner;

    public LogoffSubmitAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 shows the logging off indicator on the logoff screen, kind 1 hides it; any other
        // kind throws NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            t0.d receiver = (t0.d) obj;
            n0.t.c.j.e(receiver, "$this$v1");
            ((AcLogoff) this.owner).hideLoading();
            return n0.n.a;
        }
        t0.d receiver = (t0.d) obj;
        n0.t.c.j.e(receiver, "$this$v1");
        ((AcLogoff) this.owner).showLoading("正在注销...");
        return n0.n.a;
    }
}
