package app.base.ui;

import androidx.lifecycle.Observer;

public final class ShowLoadingOnChangeObserver implements Observer<String> {

    public final ResultApplyFragment owner;

    public ShowLoadingOnChangeObserver(ResultApplyFragment owner) {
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
