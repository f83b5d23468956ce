/*
 * Observes string changes and resets the enroll fragment on each one, always passing null rather
 * than the value.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

public final class ResetOnChangeObserver implements Observer<String> {
    public final EnrollFragment owner;

    public ResetOnChangeObserver(EnrollFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(String s) {
        owner.reset(null);
    }
}
