/*
 * Connects the refresh layout's load-more gesture to ResultApplyFragment.load(false), the
 * next-page call. ResultFirstPageOnRefreshListener handles the first-page reload.
 */
package app.base.ui;


public final class ResultNextPageOnLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    public final ResultApplyFragment owner;

    public ResultNextPageOnLoadMoreListener(ResultApplyFragment owner) {
        this.owner = owner;
    }

    /**
     * The source argument is ignored; every callback calls load with false.
     */
    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout source) {
        owner.load(false);
    }
}
