/*
 * Pushes a newly observed avatar value into the face-auth screen's list. It scans the adapter's
 * items for rows whose view type is the user profile type and takes only the first such row. It
 * writes the avatar into each of that row's entries styled "user_avatar", then redraws the whole
 * list. If no profile row exists, nothing is changed or redrawn.
 */
package app.ui.user.listeners;

import androidx.lifecycle.Observer;

import com.meldano.xianshangkao.adp.AdpUserInfo;
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Items;
import com.meldano.xianshangkao.adp.AdpUserInfo.Entity.Profile;
import com.meldano.xianshangkao.ui.user.AcFaceAuth;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FaceAuthAvatarObserver implements Observer<String> {

    public final AcFaceAuth activity;

    public FaceAuthAvatarObserver(AcFaceAuth activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(String avatar) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
        List<app.ui.ItemViewTyped> items = this.activity.getAdapter().items;
        ArrayList profileRows = new ArrayList();
        for (Object item : items) {
            // Any item with the user_profile view type must be an Profile, or
            // the cast below throws.
            if (((app.ui.ItemViewTyped) item).getItemViewType() == AdpUserInfo.UserInfoType.user_profile) {
                profileRows.add(item);
            }
        }
        // Only the first profile entry gets the new avatar value
        Iterator profileIterator = profileRows.iterator();
        // With no profile row the method ends here without notifying the adapter.
        if (profileIterator.hasNext()) {
            Profile profile = (Profile) profileIterator.next();
            List<Items> profileItems = profile.getItems();
            // A profile with a null entry list gets no avatar update, but the list is still
            // refreshed below.
            if (profileItems != null) {
                ArrayList avatarItems = new ArrayList();
                for (Object entry : profileItems) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((Items) entry).getStyle(), "user_avatar")) {
                        avatarItems.add(entry);
                    }
                }
                Iterator avatarIterator = avatarItems.iterator();
                while (avatarIterator.hasNext()) {
                    ((Items) avatarIterator.next()).setValue(avatar);
                }
            }
            // notifyDataSetChanged rebinds every row, since no position is tracked here to refresh
            // only the profile row.
            this.activity.getAdapter().notifyDataSetChanged();
        }
    }
}
