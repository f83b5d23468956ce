/*
 * Reloads TestListFragment through the inherited TabPageFragment.load, which requests the page's
 * rows again, whenever the examResultSaveSuc event bus key emits.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

public final class LoadOnResultSavedObserver implements Observer<String> {
    public final TestListFragment owner;

    public LoadOnResultSavedObserver(TestListFragment owner) {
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
