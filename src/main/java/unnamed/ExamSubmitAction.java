package unnamed;

import app.model.form.FormField;

import com.meldano.xianshangkao.service.UpLoadService;
import com.meldano.xianshangkao.ui.exam.AcExaming;

public final class ExamSubmitAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ExamSubmitAction(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.owner = obj;
        this.item = obj2;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        int i = this.kind;
        // Kinds 0, 1 and 2 all start the same upload for this form field's id and upload info with
        // the given string; any other kind throws NullPointerException.
        if (i == 0 || i == 1 || i == 2) {
            String str = (String) obj;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "f");
            AcExaming acExaming = (AcExaming) this.owner;
            FormField formField = (FormField) this.item;
            UpLoadService.Companion.startUpload(acExaming, formField.getId(), str, formField.getUploadInfo());
            return kotlin.Unit.INSTANCE;
        }
        throw null;
    }
}
