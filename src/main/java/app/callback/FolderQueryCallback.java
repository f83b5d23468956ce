package app.callback;

import android.app.Activity;

import com.luck.picture.lib.entity.LocalMediaFolder;
import com.luck.picture.lib.listener.OnQueryDataResultListener;
import com.luck.picture.lib.model.LocalMediaPageLoader;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Finds the first media folder, then loads one page of its media for the listener.
 */
public final class FolderQueryCallback implements OnQueryDataResultListener<LocalMediaFolder> {
    public final Activity activity;
    public final Function1 listener;
    public final int requestedPage;
    public final List data;

    @Override // com.luck.picture.lib.listener.OnQueryDataResultListener
    public final void onComplete(List<LocalMediaFolder> list, int page, boolean hasMore) {
        Function1 listener = this.listener;
        List data = this.data;
        Activity activity = this.activity;
        int requestedPage = this.requestedPage;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "$listener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
        // A null or empty folder list hands data to the listener unchanged, without loading
        // anything.
        if (list != null && !list.isEmpty()) {
            LocalMediaFolder localMediaFolder = list.get(0);
            // Only the first folder is used. A null first entry gives bucket id -1, which is
            // passed on as is.
            long bucketId = localMediaFolder == null ? -1L : localMediaFolder.getBucketId();
            // MediaQueryCallback calls the same listener, so the listener gets exactly one call on
            // either path.
            LocalMediaPageLoader.getInstance(activity).loadPageMediaData(bucketId, requestedPage, new MediaQueryCallback(listener));
            return;
        }
        listener.invoke(data);
    }

    public FolderQueryCallback(Function1 listener, List data, Activity activity, int requestedPage) {
        this.listener = listener;
        this.data = data;
        this.activity = activity;
        this.requestedPage = requestedPage;
    }
}
