/*
 * Turns each String that MemberFragment observes on the authSuc event bus key into a full reload
 * of that page through fetch.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

public final class FetchOnAuthObserver implements Observer<String> {

    public final MemberFragment owner;

    public FetchOnAuthObserver(MemberFragment owner) {
        this.owner = owner;
    }

    /**
     * The emitted string is ignored; any change calls fetch, as elsewhere.
     */
    @Override
    public final void onChanged(String s) {
        owner.fetch();
    }
}
