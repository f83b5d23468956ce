/*
 * Connects the refresh layout's pull-to-refresh gesture to the activity by calling
 * loadNotice(true) on the stored AcNotifyMsg. The load-more listener passes false instead.
 */
package app.ui.listener.callback;

import com.meldano.xianshangkao.ui.system.AcNotifyMsg;

public final class NotifyRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final AcNotifyMsg activity;

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        AcNotifyMsg acNotifyMsg = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acNotifyMsg, "this$0");
        // The layout argument only goes through this null check; a null value stops the call
        // before loadNotice.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "it");
        acNotifyMsg.loadNotice(true);
    }

    public NotifyRefreshListener(AcNotifyMsg acNotifyMsg) {
        this.activity = acNotifyMsg;
    }
}
