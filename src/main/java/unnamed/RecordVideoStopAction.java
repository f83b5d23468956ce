package unnamed;

import com.meldano.xianshangkao.ui.AcRecordVideo;

import java.io.File;

public final class RecordVideoStopAction extends n0.t.c.k implements n0.t.b.a {
    public final int kind;
    public final Object owner;

    public RecordVideoStopAction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final n0.n invoke() {
        // Kind 0 marks saveRequested before calling cameraView.h(); kind 1 matches kind 1 of
        // RecordVideoSaveAction; other kinds throw NullPointerException.
        int i = this.kind;
        if (i == 0) {
            AcRecordVideo acRecordVideo = (AcRecordVideo) this.owner;
            acRecordVideo.saveRequested = true;
            acRecordVideo.getBinding().cameraView.h();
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
