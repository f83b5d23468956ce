/*
 * Submits an edited exam result from an AcSExamModifyDe, taking an exam id and a result text. Kind
 * 0 first gathers a score entry for each picker field in the subject rows of the screen's SurLy
 * list, then posts them to result/submitResult. Kind 1 posts only the id and text to
 * result/changeResult. Both kinds use the same success, error and loading handlers, and any other
 * kind throws NullPointerException.
 */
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

public final class ExamResultSubmitAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
    public final int kind;
    public final Object screen;

    public ExamResultSubmitAction(int kind, Object screen) {
        super(2);
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final kotlin.Unit invoke(Object obj, Object obj2) {
        int i = this.kind;
        if (i == 0) {
            // Only resultText is null-checked; examId is passed on as it is, and a non-String
            // argument throws ClassCastException.
            String examId = (String) obj;
            String resultText = (String) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultText, "it");
            AcSExamModifyDe acSExamModifyDe = (AcSExamModifyDe) this.screen;
            // Throws NullPointerException for a null screen, before any view lookup.
            Objects.requireNonNull(acSExamModifyDe);
            // Collects the picked subject items as "id-number" pairs.
            ArrayList scores = new ArrayList();
            // Reads the current adapter data of the view with id surly, so the screen's layout
            // must contain a SurLy with that id.
            Iterator rows = ((SurLy) acSExamModifyDe.findViewById(R.id.surly)).getAdapter().getData().iterator();
            ArrayList subjectRows = new ArrayList();
            while (true) {
                // The first loop keeps only rows of type result_detail_subject, in adapter order.
                boolean matches = false;
                if (!rows.hasNext()) {
                    break;
                }
                Object row = rows.next();
                if (((SurItem) row).getType() == ItemType.result_detail_subject) {
                    matches = true;
                }
                if (matches) {
                    subjectRows.add(row);
                }
            }
            Iterator subjectRowIterator = subjectRows.iterator();
            while (subjectRowIterator.hasNext()) {
                ItemBean bean = ((SurItem) subjectRowIterator.next()).getBean();
                // Beans of any other type add nothing; an ActionSection with null items reaches
                // the continue and moves on to the next row.
                if (bean instanceof ActionSection) {
                    Iterable<FormField> fields = ((ActionSection) bean).getItems();
                    if (fields != null) {
                        ArrayList pickerFields = new ArrayList();
                        for (FormField formField : fields) {
                            // The comparison is exact, so a field only counts when its type is
                            // subject_item_field_picker.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(formField.getType(), "subject_item_field_picker")) {
                                pickerFields.add(formField);
                            }
                        }
                        Iterator pickerFieldIterator = pickerFields.iterator();
                        while (pickerFieldIterator.hasNext()) {
                            FormField pickerField = (FormField) pickerFieldIterator.next();
                            // A field with id 12 and number 3 adds "12-3". If no row matches, the
                            // list stays empty and the request is still sent.
                            scores.add(pickerField.getId() + "-" + pickerField.getNumber());
                        }
                    } else {
                        continue;
                    }
                }
            }
            // Arguments run screen, endpoint path, parameter filler, success and error handlers,
            // then kinds 0 and 1 of ExamResultLoadingAction.
            ApiClient.Requester.request(acSExamModifyDe, "result/submitResult", new ScoreParamsFiller(examId, resultText, scores), new ExamModifySucAction(acSExamModifyDe), ShowTextAction.INSTANCE, new ExamResultLoadingAction(0, acSExamModifyDe), new ExamResultLoadingAction(1, acSExamModifyDe));
            return kotlin.Unit.INSTANCE;
        } else if (i == 1) {
            // Kind 1 skips the score gathering and sends only the exam id and text through
            // ResultParamsFiller.
            String examId = (String) obj;
            String resultText = (String) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resultText, "it");
            AcSExamModifyDe acSExamModifyDe = (AcSExamModifyDe) this.screen;
            Objects.requireNonNull(acSExamModifyDe);
            ApiClient.Requester.request(acSExamModifyDe, "result/changeResult", new ResultParamsFiller(examId, resultText), new ExamModifySucAction(acSExamModifyDe), ShowTextAction.INSTANCE, new ExamResultLoadingAction(0, acSExamModifyDe), new ExamResultLoadingAction(1, acSExamModifyDe));
            return kotlin.Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
