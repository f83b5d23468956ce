/*
 * Observes string changes and runs the result apply fragment's search with the new value and the
 * second argument set to true.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

public final class SearchAndAppendObserver implements Observer<String> {
    public final ResultApplyFragment owner;

    public SearchAndAppendObserver(ResultApplyFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(String s) {
        owner.search(s, true);
    }
}
