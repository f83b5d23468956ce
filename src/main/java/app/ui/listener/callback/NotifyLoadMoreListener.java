package app.ui.listener.callback;

import com.meldano.xianshangkao.ui.system.AcNotifyMsg;

public final class NotifyLoadMoreListener implements b.p.a.b.d.d.e {
    public final AcNotifyMsg notifyMsg;

    @Override // b.p.a.b.d.d.e
    public final void a(b.p.a.b.d.a.f layout) {
        AcNotifyMsg acNotifyMsg = this.notifyMsg;
        int flag = AcNotifyMsg.defaultFlag;
        n0.t.c.j.e(acNotifyMsg, "this$0");
        n0.t.c.j.e(layout, "it");
        // This passes false. NotifyRefreshListener passes true to the same method, and that flag
        // is the only difference between them.
        acNotifyMsg.loadNotices(false);
    }

    public NotifyLoadMoreListener(AcNotifyMsg acNotifyMsg) {
        this.notifyMsg = acNotifyMsg;
    }
}
