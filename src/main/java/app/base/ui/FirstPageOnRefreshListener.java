/*
 * Connects a SmartRefreshLayout pull gesture to the owner's first-page load;
 * NextPageOnLoadMoreListener is the matching listener for the load-more gesture.
 */
package app.base.ui;


public final class FirstPageOnRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final PagedEnrollFragment owner;

    public FirstPageOnRefreshListener(PagedEnrollFragment owner) {
        this.owner = owner;
    }

    /**
     * The source argument is ignored; every callback calls load with true.
     */
    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout source) {
        owner.load(true);
    }
}
