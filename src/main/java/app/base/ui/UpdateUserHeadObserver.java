/*
 * Writes a new avatar value into the member fragment's SurLy list and redraws only that row. On
 * each change it looks up the SurLy view and its adapter, then walks the adapter data to the first
 * user_head item whose bean is a UserHeadInfo. It sets that bean's avatar and notifies that single
 * position. A missing view, adapter or data list makes it return without doing anything.
 */
package app.base.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.page.model.UserInfoPage;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.sur.SurLy;

public final class UpdateUserHeadObserver implements Observer<String> {

    public final MemberFragment owner;

    public UpdateUserHeadObserver(MemberFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(String s) {
        View view = owner.getView();
        SurLy surLy = (SurLy) (view == null ? null : view.findViewById(R.id.surly));
        if (surLy == null) {
            return;
        }
        SurLy.SurAdapter adapter = surLy.getAdapter();
        if (adapter == null) {
            return;
        }
        Iterable<?> items = adapter.getData();
        if (items == null) {
            return;
        }
        // 找到第一个用户头像项，写入新值后只刷新该项
        int index = 0;
        // Every element must be a SurLy.SurItem, or the cast throws ClassCastException.
        for (Object element : items) {
            SurLy.SurItem item = (SurLy.SurItem) element;
            SurLy.ItemBean data = item.getBean();
            if (item.getType() == SurLy.ItemType.user_head && data instanceof UserInfoPage.UserHeadInfo) {
                ((UserInfoPage.UserHeadInfo) data).setAvatar(s);
                View currentView = owner.getView();
                ((SurLy) (currentView != null ? currentView.findViewById(R.id.surly) : null)).getAdapter()
                        .notifyItemChanged(index);
                return;
            }
            // index counts the items before the match, so it equals the adapter position given to
            // notifyItemChanged; a match on the third item yields 2.
            index++;
        }
    }
}
