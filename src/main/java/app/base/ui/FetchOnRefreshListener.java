package app.base.ui;

import b.p.a.b.d.d.f;

public final class FetchOnRefreshListener implements f {

    public final MemberFragment owner;

    public FetchOnRefreshListener(MemberFragment owner) {
        this.owner = owner;
    }

    /**
     * The source argument is ignored; every callback simply calls fetch.
     */
    @Override
    public final void a(b.p.a.b.d.a.f source) {
        owner.fetch();
    }
}
