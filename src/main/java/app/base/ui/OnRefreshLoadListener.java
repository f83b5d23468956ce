package app.base.ui;

import b.p.a.b.d.d.f;

public final class OnRefreshLoadListener implements f {
    public final TestListFragment owner;

    public OnRefreshLoadListener(TestListFragment owner) {
        this.owner = owner;
    }

    /**
     * The source argument is ignored; every callback simply calls load.
     */
    @Override
    public final void a(b.p.a.b.d.a.f source) {
        owner.load();
    }
}
