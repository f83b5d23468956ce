/*
 * Connects the refresh layout's load-more gesture to the activity: each load-more event calls
 * loadNotice(false) on the stored AcNotifyMsg, while NotifyRefreshListener calls loadNotice(true)
 * on a pull-to-refresh.
 */
package app.ui.listener.callback;

import com.meldano.xianshangkao.ui.system.AcNotifyMsg;

public final class NotifyLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
    public final AcNotifyMsg activity;

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        AcNotifyMsg acNotifyMsg = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acNotifyMsg, "this$0");
        // A null layout fails this check before any loading starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "it");
        acNotifyMsg.loadNotice(false);
    }

    public NotifyLoadMoreListener(AcNotifyMsg acNotifyMsg) {
        this.activity = acNotifyMsg;
    }
}
