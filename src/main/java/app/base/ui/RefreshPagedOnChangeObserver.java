/*
 * Lets any String emission on the event bus trigger PagedEnrollFragment.refresh, an abstract
 * member whose implementation decides how the paged list reloads.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

public final class RefreshPagedOnChangeObserver implements Observer<String> {
    public final PagedEnrollFragment owner;

    public RefreshPagedOnChangeObserver(PagedEnrollFragment owner) {
        this.owner = owner;
    }

    /**
     * The emitted string is ignored; any change triggers refresh on the owner.
     */
    @Override
    public final void onChanged(String s) {
        owner.refresh();
    }
}
