package app.base.ui;

import b.p.a.b.d.d.f;

public final class EnableLoadMoreListener implements f {

    public final EnrollFragment2 owner;

    public EnableLoadMoreListener(EnrollFragment2 owner) {
        this.owner = owner;
    }

    /**
     * The source argument is ignored; every callback calls load with true.
     */
    @Override
    public final void a(b.p.a.b.d.a.f source) {
        owner.load(true);
    }
}
