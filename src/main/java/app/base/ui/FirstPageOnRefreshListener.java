package app.base.ui;


public final class EnableLoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    public final EnrollFragment2 owner;

    public EnableLoadMoreListener(EnrollFragment2 owner) {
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
