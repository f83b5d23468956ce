package app.base.ui;

import b.p.a.b.d.d.f;

public final class ReloadOnRefreshListener implements f {
    public final EnrollFragment owner;

    public ReloadOnRefreshListener(EnrollFragment owner) {
        this.owner = owner;
    }

    /**
     * The source argument is ignored; every callback simply calls reload.
     */
    @Override
    public final void a(b.p.a.b.d.a.f source) {
        owner.reload();
    }
}
