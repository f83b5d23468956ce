package app.ui.user.listeners;

public final class LoadMoreListener implements b.p.a.b.d.d.f {

    public final EnrollListFragment fragment;

    public LoadMoreListener(EnrollListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(b.p.a.b.d.a.f refreshLayout) {
        int i = EnrollListFragment.START_PAGE;
        n0.t.c.j.e(this.fragment, "this$0");
        n0.t.c.j.e(refreshLayout, "it");
        // true marks a load-more request; the pull-to-refresh listener passes false instead.
        this.fragment.loadList(true);
    }
}
