/*
 * Camera actions on an AcRecordVideo. Kind 0 flags that a save was requested and saves the video
 * file if one already exists. Kind 1 starts a new recording into the app's files directory. Any
 * other kind throws NullPointerException.
 */
package unnamed;

import com.meldano.xianshangkao.ui.AcRecordVideo;

import java.io.File;

public final class RecordVideoSaveAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final Object owner;

    public RecordVideoSaveAction(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final kotlin.Unit invoke() {
        int i = this.kind;
        if (i == 0) {
            AcRecordVideo acRecordVideo = (AcRecordVideo) this.owner;
            // The flag is set before the null check, so it is true even when there is no file to
            // save yet.
            acRecordVideo.saveRequested = true;
            File file = acRecordVideo.videoFile;
            if (file != null) {
                AcRecordVideo.saveRecord(acRecordVideo, file);
            }
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            ((AcRecordVideo) this.owner).getBinding().cameraView.takeVideo(new File(((AcRecordVideo) this.owner).getFilesDir(), ((AcRecordVideo) this.owner).getFileName()));
            return kotlin.Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
