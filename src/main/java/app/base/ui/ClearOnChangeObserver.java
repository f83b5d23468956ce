package app.base.ui;

import androidx.lifecycle.Observer;

public final class ClearOnChangeObserver implements Observer<String> {

    public final EnrollFragment2 owner;

    public ClearOnChangeObserver(EnrollFragment2 owner) {
        this.owner = owner;
    }

    /**
     * The emitted string is ignored; any change calls clear with null.
     */
    @Override
    public final void onChanged(String s) {
        owner.clear(null);
    }
}
