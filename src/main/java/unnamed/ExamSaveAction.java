package unnamed;

import com.meldano.xianshangkao.ui.exam.AcExamingDe;

public final class ExamSaveAction extends n0.t.c.k implements n0.t.b.l {
    public final int kind;
    public final Object owner;

    public ExamSaveAction(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 shows the saving indicator on the exam detail screen, kind 1 hides it; any other
        // kind throws NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            t0.d receiver = (t0.d) obj;
            n0.t.c.j.e(receiver, "$this$v1");
            ((AcExamingDe) this.owner).hideLoading();
            return n0.n.a;
        }
        t0.d receiver = (t0.d) obj;
        n0.t.c.j.e(receiver, "$this$v1");
        ((AcExamingDe) this.owner).showLoading("正在保存...");
        return n0.n.a;
    }
}
