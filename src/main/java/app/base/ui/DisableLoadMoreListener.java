package app.base.ui;

import b.p.a.b.d.d.e;

public final class DisableLoadMoreListener implements e {
    public final EnrollFragment2 owner;

    public DisableLoadMoreListener(EnrollFragment2 owner) {
        this.owner = owner;
    }

    /**
     * The source argument is ignored; every callback calls load with false.
     */
    @Override
    public final void a(b.p.a.b.d.a.f source) {
        owner.load(false);
    }
}
