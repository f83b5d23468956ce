/*
 * Camera actions on an AcRecordVideo. Kind 0 stops the running recording after marking that a save
 * is wanted. Kind 1 starts a new recording into the app's files directory.
 */
package unnamed;

import com.meldano.xianshangkao.ui.AcRecordVideo;

import java.io.File;

public final class RecordVideoStopAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final Object owner;

    public RecordVideoStopAction(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Kind 0 marks saveRequested before calling cameraView.stopVideo(); kind 1 matches kind 1 of
        // RecordVideoSaveAction; other kinds throw NullPointerException.
        int i = this.kind;
        if (i == 0) {
            AcRecordVideo acRecordVideo = (AcRecordVideo) this.owner;
            // The flag is set before stopVideo, so any code that runs during the stop call already
            // sees it as true.
            acRecordVideo.saveRequested = true;
            acRecordVideo.getBinding().cameraView.stopVideo();
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            ((AcRecordVideo) this.owner).getBinding().cameraView.takeVideo(new File(((AcRecordVideo) this.owner).getFilesDir(), ((AcRecordVideo) this.owner).getFileName()));
            return kotlin.Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
