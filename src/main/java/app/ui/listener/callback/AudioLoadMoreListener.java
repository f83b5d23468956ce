package app.ui.listener.callback;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.meldano.xianshangkao.ui.system.AcAudioCheck;

/**
 * Loads the next page of the media library when the audio list scrolls to its end.
 */
public final class AudioCheckRef implements OnLoadMoreListener {
    public final AcAudioCheck audioCheck;

    public AudioCheckRef(AcAudioCheck acAudioCheck) {
        this.audioCheck = acAudioCheck;
    }

    @Override
    public void onLoadMore() {
        audioCheck.loadLocalAudio(audioCheck.getPageIndex());
    }
}
