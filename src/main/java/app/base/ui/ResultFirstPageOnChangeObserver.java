/*
 * Restarts a ResultApplyFragment from its first page, through load(true), each time an observed
 * event bus key emits a String.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

public final class ResultFirstPageOnChangeObserver implements Observer<String> {

    public final ResultApplyFragment owner;

    public ResultFirstPageOnChangeObserver(ResultApplyFragment owner) {
        this.owner = owner;
    }

    /**
     * The emitted string is ignored; any change calls load with true.
     */
    @Override
    public final void onChanged(String s) {
        owner.load(true);
    }
}
