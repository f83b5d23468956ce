/*
 * Bridge from the adapter's load-more callback to AcAudioCheck.
 */
package app.ui.listener.callback;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.meldano.xianshangkao.ui.system.AcAudioCheck;

/**
 * Loads the next page of the media library when the audio list scrolls to its end.
 */
public final class AudioLoadMoreListener implements OnLoadMoreListener {
    public final AcAudioCheck activity;

    public AudioLoadMoreListener(AcAudioCheck acAudioCheck) {
        this.activity = acAudioCheck;
    }

    @Override
    public void onLoadMore() {
        // The page index is read from the activity on every call, so this listener keeps no paging
        // state of its own.
        activity.loadLocalAudio(activity.getPageIndex());
    }
}
