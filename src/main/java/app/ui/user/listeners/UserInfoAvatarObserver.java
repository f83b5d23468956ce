/*
 * Applies a newly observed avatar value in two places on the user-info screen. It first sets the
 * value on every "user_avatar" entry in the activity's item list. It then walks the adapter's rows
 * with a running position, updates the "user_avatar" entries of the first Profile row found, and
 * redraws only that row. If no row is a Profile, the adapter is not notified.
 */
package app.ui.user.listeners;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Items;
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Profile;
import com.meldano.xianshangkao.ui.user.AcUserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserInfoAvatarObserver implements Observer<String> {

    public final AcUserInfo activity;

    public UserInfoAvatarObserver(AcUserInfo activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String avatar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        ArrayList avatarEntries = new ArrayList();
        // Every element of getItems() is cast to Items, so that list must hold nothing else.
        for (Object entry : this.activity.getItems()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(((Items) entry).getStyle(), "user_avatar")) {
                avatarEntries.add(entry);
            }
        }
        Iterator avatarEntryIterator = avatarEntries.iterator();
        while (avatarEntryIterator.hasNext()) {
            ((Items) avatarEntryIterator.next()).setValue(avatar);
        }
        // Update the first profile entry in the adapter and refresh only that row
        int position = 0;
        // The position counts from 0 and tracks the adapter index of the current row, so it can be
        // passed to notifyItemChanged.
        for (app.ui.ItemViewTyped item : this.activity.getAdapter().items) {
            int nextPosition = position + 1;
            // The position can only turn negative if the int counter overflows, and that raises an
            // index overflow error instead of notifying a wrong row.
            if (position >= 0) {
                app.ui.ItemViewTyped viewItem = item;
                if (viewItem instanceof Profile) {
                    List<Items> items = ((Profile) viewItem).getItems();
                    if (items != null) {
                        ArrayList avatarItems = new ArrayList();
                        for (Object profileEntry : items) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(((Items) profileEntry).getStyle(), "user_avatar")) {
                                avatarItems.add(profileEntry);
                            }
                        }
                        Iterator avatarIterator = avatarItems.iterator();
                        while (avatarIterator.hasNext()) {
                            ((Items) avatarIterator.next()).setValue(avatar);
                        }
                    }
                    // For example, with two rows before the profile, the profile is at index 2, so
                    // notifyItemChanged(2) rebinds just that row. The return then stops at the
                    // first Profile.
                    this.activity.getAdapter().notifyItemChanged(position);
                    return;
                }
                position = nextPosition;
            } else {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }
}
