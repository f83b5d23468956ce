/*
 * Submits the videos chosen in the exam-in-progress screen. It collects the entries whose
 * isCompressed flag is set; if there are none, it shows a toast and stops. Otherwise it opens a
 * confirmation popup whose "确认" button runs SubmitExamTask with that list.
 */
package app.exam.listener;

import android.view.View;

import app.callback.VideoCacheRepository.VideoCacheEntry;
import app.ui.ToastUtil;

import com.meldano.xianshangkao.ui.exam.AcExamingDe;
import com.meldano.xianshangkao.ui.pop.CommPop;

import java.util.ArrayList;

public final class ExamingSubmitClickListener implements View.OnClickListener {
    public final AcExamingDe acExamingDe;

    @Override
    public final void onClick(View view) {
        Iterable<VideoCacheEntry> iterable = acExamingDe.getVideoAdapter().data;
        ArrayList selected = new ArrayList();
        for (Object next : iterable) {
            if (((VideoCacheEntry) next).isCompressed) {
                selected.add(next);
            }
        }
        if (selected.isEmpty()) {
            ToastUtil.show("请选择视频");
            return;
        }
        // The selected list is built before the popup opens and is handed to SubmitExamTask as it
        // is; nothing is submitted unless the user confirms.
        CommPop commPop = new CommPop(acExamingDe, "提交后不可更改，确定要提交吗？");
        commPop.setNegativeButton(new SubmitExamTask(acExamingDe, selected), "确认");
        commPop.showPopupWindow();
    }

    public ExamingSubmitClickListener(AcExamingDe acExamingDe) {
        this.acExamingDe = acExamingDe;
    }
}
