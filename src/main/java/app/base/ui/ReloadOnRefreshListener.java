/*
 * Connects the refresh layout's pull-to-refresh callback to the enroll fragment's reload, ignoring
 * which layout fired it.
 */
package app.base.ui;


public final class ReloadOnRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final EnrollFragment owner;

    public ReloadOnRefreshListener(EnrollFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout source) {
        owner.reload();
    }
}
