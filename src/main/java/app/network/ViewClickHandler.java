/*
 * Forwards a click to an optional one-argument callback, handing it the stored MenuItemView
 * instead of the clicked view.
 */
package app.network;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * 点击回调
 * @param listener 点击回调
 * @param owner 当前view对象
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final Function1 listener;
    public final MenuItemView owner;

    public ViewClickHandler(Function1 listener, MenuItemView owner) {
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Function1 listener = this.listener;
        final MenuItemView owner = this.owner;

        // With a null listener the click does nothing, and the callback may receive a null owner.
        if (listener != null) {
            listener.invoke(owner);
        }
    }
}
