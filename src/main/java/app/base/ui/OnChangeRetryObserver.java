package app.base.ui;

import androidx.lifecycle.Observer;

public final class OnChangeRetryObserver implements Observer<String> {
    public final TestListFragment owner;

    public OnChangeRetryObserver(TestListFragment owner) {
        this.owner = owner;
    }

    /**
     * The emitted string is ignored; any change calls load, nothing more.
     */
    @Override
    public final void onChanged(String s) {
        owner.load();
    }
}
