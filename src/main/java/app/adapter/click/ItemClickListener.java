package app.adapter.click;

import android.view.View;

import app.adapter.ItemAdapter;

/**
 * The adapter comes with the position, so a handler can read the clicked item itself.
 */
public interface ItemClickListener {

    void onItemClick(ItemAdapter adapter, View v, int position);
}
