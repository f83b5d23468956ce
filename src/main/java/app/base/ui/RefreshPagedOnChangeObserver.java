package app.base.ui;

import androidx.lifecycle.Observer;

public final class ShowOnChangeObserver implements Observer<String> {
    public final EnrollFragment2 owner;

    public ShowOnChangeObserver(EnrollFragment2 owner) {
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
