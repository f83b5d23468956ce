/*
 * Reloads the member page through fetch whenever the nickName event bus key emits, acting on the
 * fragment that registered this observer.
 */
package app.base.ui;

import androidx.lifecycle.Observer;

public final class FetchOnNickNameObserver implements Observer<String> {

    public final MemberFragment owner;

    public FetchOnNickNameObserver(MemberFragment owner) {
        this.owner = owner;
    }

    /**
     * The emitted string is ignored; any change calls fetch on the owner.
     */
    @Override
    public final void onChanged(String s) {
        owner.fetch();
    }
}
