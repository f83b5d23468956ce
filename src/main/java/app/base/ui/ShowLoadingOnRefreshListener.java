package app.base.ui;

import b.p.a.b.d.d.f;

public final class ShowLoadingOnRefreshListener implements f {

    public final ResultApplyFragment owner;

    public ShowLoadingOnRefreshListener(ResultApplyFragment owner) {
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
