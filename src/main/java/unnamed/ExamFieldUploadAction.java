/*
 * Turns a picked file path into an upload for one exam form field. The owner activity and the
 * field are captured at construction, and each call passes the path, with the field's id and
 * upload info, to UpLoadService.startUpload.
 */
package unnamed;

import app.model.form.FormField;

import com.meldano.xianshangkao.service.UpLoadService;
import com.meldano.xianshangkao.ui.exam.AcExaming;

public final class ExamFieldUploadAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final Object owner;
    /**
     * The FormField whose id and upload info go with every upload this action starts.
     */
    public final Object item;

    public ExamFieldUploadAction(int kind, Object owner, Object item) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        int i = this.kind;
        // Kinds 0, 1 and 2 all start the same upload for this form field's id and upload info with
        // the given file path; any other kind throws NullPointerException.
        if (i == 0 || i == 1 || i == 2) {
            String filePath = (String) obj;
            // A null path throws here, before the service is called.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filePath, "f");
            // owner must be an AcExaming; it is passed to startUpload as its first argument.
            AcExaming acExaming = (AcExaming) this.owner;
            FormField formField = (FormField) this.item;
            UpLoadService.Companion.startUpload(acExaming, formField.getId(), filePath, formField.getUploadInfo());
            return kotlin.Unit.INSTANCE;
        }
        throw null;
    }
}
