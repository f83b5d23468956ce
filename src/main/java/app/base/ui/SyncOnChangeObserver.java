package app.base.ui;

import androidx.lifecycle.Observer;

public final class SyncOnChangeObserver implements Observer<String> {

    public final MemberFragment owner;

    public SyncOnChangeObserver(MemberFragment owner) {
        this.owner = owner;
    }

    /**
     * The emitted string is ignored; any change calls fetch, as elsewhere.
     */
    @Override
    public final void onChanged(String s) {
        owner.fetch();
    }
}
