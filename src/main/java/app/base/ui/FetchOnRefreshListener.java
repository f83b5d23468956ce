/*
 * Bridges pull-to-refresh to the member fragment: each refresh gesture calls its fetch, and the
 * refresh layout that fired it is ignored.
 */
package app.base.ui;


public final class FetchOnRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final MemberFragment owner;

    public FetchOnRefreshListener(MemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout source) {
        owner.fetch();
    }
}
