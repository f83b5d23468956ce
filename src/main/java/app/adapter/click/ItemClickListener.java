/*
 * Callback contract for reporting a tapped item's adapter, view and position.
 */
package app.adapter.click;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface ItemClickListener {

    void onItemClick(BaseQuickAdapter adapter, View v, int position);
}
