/*
 * Routes each pull-to-refresh event from the refresh layout to the test list fragment's load
 * method, ignoring which layout fired it.
 */
package app.base.ui;


public final class OnRefreshLoadListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
    public final TestListFragment owner;

    public OnRefreshLoadListener(TestListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout source) {
        owner.load();
    }
}
