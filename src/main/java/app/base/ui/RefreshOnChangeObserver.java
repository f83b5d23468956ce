/*
 * Observes string changes and refreshes the enroll fragment on each one, without using the value.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

public final class RefreshOnChangeObserver implements Observer<String> {
    public final EnrollFragment owner;

    public RefreshOnChangeObserver(EnrollFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(String s) {
        owner.refresh();
    }
}
