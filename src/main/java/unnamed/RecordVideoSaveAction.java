package unnamed;

import com.meldano.xianshangkao.ui.AcRecordVideo;

import java.io.File;

public final class RecordVideoSaveAction extends n0.t.c.k implements n0.t.b.a {
    public final int kind;
    public final Object owner;

    public RecordVideoSaveAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final n0.n invoke() {
        int i = this.kind;
        if (i == 0) {
            AcRecordVideo acRecordVideo = (AcRecordVideo) this.owner;
            // Set before the file check, so the request stays recorded even when no video file
            // exists yet.
            acRecordVideo.saveRequested = true;
            File file = acRecordVideo.videoFile;
            if (file != null) {
                AcRecordVideo.saveRecord(acRecordVideo, file);
            }
            return n0.n.a;
        } else if (i == 1) {
            int flag = AcRecordVideo.SAVE_DISABLED;
            ((AcRecordVideo) this.owner).getBinding().cameraView.i(new File(((AcRecordVideo) this.owner).getFilesDir(), (String) ((AcRecordVideo) this.owner).fileName.getValue()));
            return n0.n.a;
        } else {
            throw null;
        }
    }
}
