package app.ui.listener.callback;

import com.meldano.xianshangkao.ui.system.AcNotifyMsg;

public final class NotifyRefreshListener implements b.p.a.b.d.d.f {
    public final AcNotifyMsg notifyMsg;

    @Override // b.p.a.b.d.d.f
    public final void a(b.p.a.b.d.a.f layout) {
        AcNotifyMsg acNotifyMsg = this.notifyMsg;
        int flag = AcNotifyMsg.defaultFlag;
        n0.t.c.j.e(acNotifyMsg, "this$0");
        n0.t.c.j.e(layout, "it");
        // This passes true. NotifyLoadMoreListener passes false to the same method, and that flag
        // is the only difference between them.
        acNotifyMsg.loadNotices(true);
    }

    public NotifyRefreshListener(AcNotifyMsg acNotifyMsg) {
        this.notifyMsg = acNotifyMsg;
    }
}
