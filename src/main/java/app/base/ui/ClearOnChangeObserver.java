/*
 * Observes string changes and, on each one, clears the owning paged enroll fragment, always
 * passing null rather than the value.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

public final class ClearOnChangeObserver implements Observer<String> {

    public final PagedEnrollFragment owner;

    public ClearOnChangeObserver(PagedEnrollFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(String s) {
        owner.clear(null);
    }
}
