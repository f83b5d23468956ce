package app.ui.user.listeners;

public final class PullRefreshListener implements b.p.a.b.d.d.e {

    public final EnrollListFragment fragment;

    public PullRefreshListener(EnrollListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(b.p.a.b.d.a.f refreshLayout) {
        int i = EnrollListFragment.START_PAGE;
        n0.t.c.j.e(this.fragment, "this$0");
        n0.t.c.j.e(refreshLayout, "it");
        // false marks a pull-to-refresh; the load-more listener passes true instead.
        this.fragment.loadList(false);
    }
}
