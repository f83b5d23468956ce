/*
 * Reloads TestListFragment through the inherited TabPageFragment.load, which requests the page's
 * rows again, whenever the enrollPaySuc event bus key emits.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

public final class LoadOnEnrollPaidObserver implements Observer<String> {
    public final TestListFragment owner;

    public LoadOnEnrollPaidObserver(TestListFragment owner) {
        this.owner = owner;
    }

    /**
     * The emitted string is ignored; any change calls load on the owner.
     */
    @Override
    public final void onChanged(String s) {
        owner.load();
    }
}
