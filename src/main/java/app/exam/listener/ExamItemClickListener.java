/*
 * Handles taps on a video card in the exam-in-progress screen. Unless the entry is deleted or an
 * upload is running, it toggles the tapped row's isCompressed flag and clears the flag on every
 * other row, so at most one video is selected. It then redraws the list and sets the submit
 * button's enabled state and label from whether any entry is selected. ExamingSubmitClickListener
 * reads the same flags to decide what to submit.
 */
package app.exam.listener;

import android.view.View;

import app.callback.VideoCacheRepository.VideoCacheEntry;
import app.ui.BindingHolder;
import app.ui.ToastUtil;

import com.google.android.material.button.MaterialButton;
import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.exam.AcExamingDe;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ExamItemClickListener implements View.OnClickListener {
    public final VideoCacheEntry entry;
    public final AcExamingDe acExamingDe;
    public final BindingHolder holder;

    @Override
    public final void onClick(View view) {
        if (!entry.isDeleted) {
            // The holder's current layout position identifies the tapped row; the captured entry
            // is used only for the deleted check.
            int layoutPosition = holder.getLayoutPosition();
            // The upload check comes before any flag changes, so a tap during upload only shows a
            // toast and leaves the selection as it was.
            if (acExamingDe.isUploading()) {
                ToastUtil.show("正在上传...");
                return;
            }
            // toggle the tapped item and clear the selection of every other item
            int index = 0;
            for (Object next : acExamingDe.getVideoAdapter().data) {
                int nextIndex = index + 1;
                // The index goes negative only after the counter overflows, and the loop then
                // throws.
                if (index >= 0) {
                    VideoCacheEntry each = (VideoCacheEntry) next;
                    // Example: rows 0 to 2 with row 1 selected. Tapping row 1 deselects it and
                    // leaves nothing selected; tapping row 2 selects it and clears row 1.
                    if (index == layoutPosition) {
                        each.isCompressed = !each.isCompressed;
                    } else {
                        each.isCompressed = false;
                    }
                    index = nextIndex;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            // The whole data set is refreshed because up to two rows may have changed.
            acExamingDe.getVideoAdapter().notifyDataSetChanged();
            Iterable<VideoCacheEntry> iterable = acExamingDe.getVideoAdapter().data;
            ArrayList selected = new ArrayList();
            for (Object item : iterable) {
                if (((VideoCacheEntry) item).isCompressed) {
                    selected.add(item);
                }
            }
            // The list is scanned again, so hasSelection is false when the tap deselected the only
            // selected row.
            boolean hasSelection = !selected.isEmpty();
            MaterialButton submitButton = acExamingDe.findViewById(R.id.btn_submit);
            if (submitButton != null) {
                submitButton.setEnabled(hasSelection);
            }
            MaterialButton submitButton2 = acExamingDe.findViewById(R.id.btn_submit);
            if (submitButton2 != null) {
                // With a selection, the label invites submitting the exam content; without one, it
                // asks the user to tap a white card above to choose a video.
                submitButton2.setText(hasSelection ? "提交考试内容" : "点击上方白色卡片，选中要提交的视频");
            }
        }
    }

    public ExamItemClickListener(VideoCacheEntry videoCacheEntry, AcExamingDe acExamingDe, BindingHolder holder) {
        this.entry = videoCacheEntry;
        this.acExamingDe = acExamingDe;
        this.holder = holder;
    }
}
