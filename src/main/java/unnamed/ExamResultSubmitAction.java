package unnamed;

import app.exam.listener.ExamModifySucAction;
import app.exam.listener.ResultParamsFiller;
import app.exam.listener.ScoreParamsFiller;
import app.exam.listener.ShowTextAction;
import app.model.form.FormField;
import app.feed.model.ActionPage.ActionSection;
import app.net.api.ApiClient;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.cus.sur.SurLy;
import com.meldano.xianshangkao.ui.cus.sur.SurLy.ItemBean;
import com.meldano.xianshangkao.ui.cus.sur.SurLy.ItemType;
import com.meldano.xianshangkao.ui.cus.sur.SurLy.SurItem;
import com.meldano.xianshangkao.ui.exam.AcSExamModifyDe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Two-argument callback on the exam modify screen: kind 0 submits a result with the picked subject
 * items, kind 1 changes a result; others throw NullPointerException.
 */
public final class ExamResultSubmitAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    public final int kind;
    public final Object screen;

    public ExamResultSubmitAction(int i, Object obj) {
        super(2);
        this.kind = i;
        this.screen = obj;
    }

    @Override
    public final kotlin.Unit invoke(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            String str = (String) obj;
            String str2 = (String) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
            AcSExamModifyDe acSExamModifyDe = (AcSExamModifyDe) this.screen;
            int flag = AcSExamModifyDe.DEFAULT_FLAG;
            Objects.requireNonNull(acSExamModifyDe);
            // Collects the picked subject items as "id-number" pairs.
            ArrayList arrayList = new ArrayList();
            // Reads the adapter items at call time; if the surly view is absent from the layout,
            // findViewById returns null and this throws NullPointerException.
            Iterator it = ((SurLy) acSExamModifyDe.findViewById(R.id.surly)).getAdapter().getData().iterator();
            ArrayList arrayList2 = new ArrayList();
            while (true) {
                boolean matches = false;
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // Only rows of type result_detail_subject are kept; other row types add nothing.
                if (((SurItem) next).getType() == ItemType.result_detail_subject) {
                    matches = true;
                }
                if (matches) {
                    arrayList2.add(next);
                }
            }
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                ItemBean bean = ((SurItem) it2.next()).getBean();
                // Beans that are not ActionSection, or whose items are null, are skipped.
                if (bean instanceof ActionSection) {
                    Iterable<FormField> iterable = ((ActionSection) bean).getItems();
                    if (iterable != null) {
                        ArrayList arrayList3 = new ArrayList();
                        for (FormField formField : iterable) {
                            // Only picker fields are sent; with none found the list stays empty
                            // and is still submitted.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(formField.getType(), "subject_item_field_picker")) {
                                arrayList3.add(formField);
                            }
                        }
                        Iterator it3 = arrayList3.iterator();
                        while (it3.hasNext()) {
                            FormField formField2 = (FormField) it3.next();
                            // Example: a field with id 12 and number 3 gives "12-3".
                            arrayList.add(formField2.getId() + "-" + formField2.getNumber());
                        }
                    } else {
                        continue;
                    }
                }
            }
            // Arguments run screen, endpoint path, parameter filler, success and error handlers,
            // then kinds 0 and 1 of ExamModifyDeCloseAction.
            ApiClient.Requester.request(acSExamModifyDe, "result/submitResult", new ScoreParamsFiller(str, str2, arrayList), new ExamModifySucAction(acSExamModifyDe), ShowTextAction.INSTANCE, new ExamModifyDeCloseAction(0, acSExamModifyDe), new ExamModifyDeCloseAction(1, acSExamModifyDe));
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            String str3 = (String) obj;
            String str4 = (String) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "it");
            AcSExamModifyDe acSExamModifyDe2 = (AcSExamModifyDe) this.screen;
            int flag2 = AcSExamModifyDe.DEFAULT_FLAG;
            Objects.requireNonNull(acSExamModifyDe2);
            // Changing a result sends only the two strings and no subject items.
            ApiClient.Requester.request(acSExamModifyDe2, "result/changeResult", new ResultParamsFiller(str3, str4), new ExamModifySucAction(acSExamModifyDe2), ShowTextAction.INSTANCE, new ExamModifyDeCloseAction(0, acSExamModifyDe2), new ExamModifyDeCloseAction(1, acSExamModifyDe2));
            return kotlin.Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
