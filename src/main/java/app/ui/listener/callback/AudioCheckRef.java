package app.ui.listener.callback;

import com.meldano.xianshangkao.ui.system.AcAudioCheck;

/**
 * Holds a reference to the activity and has no behaviour of its own.
 */
public final class AudioCheckRef {
    public final AcAudioCheck audioCheck;

    public AudioCheckRef(AcAudioCheck acAudioCheck) {
        this.audioCheck = acAudioCheck;
    }
}
