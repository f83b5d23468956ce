package app.exam.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.VideoCacheRepository.VideoCacheEntry;
import app.ui.BindingHolder;
import app.ui.ToastUtil;

import com.google.android.material.button.MaterialButton;
import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.exam.AcExamingDe;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ExamItemClickListener implements View.OnClickListener {
    public final VideoCacheEntry $entity;
    public final AcExamingDe $tmp0;
    public final BindingHolder $this_$receiver;

    @Override
    public final void onClick(View view) {
        VideoCacheEntry videoCacheEntry = this.$entity;
        AcExamingDe acExamingDe = this.$tmp0;
        RecyclerView.ViewHolder viewHolder = this.$this_$receiver;
        // Taps on deleted entries are ignored entirely.
        if (!videoCacheEntry.isDeleted) {
            // The holder's current layout position identifies the tapped row; the captured entity
            // is used only for the deleted check.
            int layoutPosition = viewHolder.getLayoutPosition();
            // Selection cannot change while an upload is running.
            if (acExamingDe.isUploading()) {
                ToastUtil.show("正在上传...");
                return;
            }
            // toggle the tapped item and clear the selection of every other item
            int i = 0;
            for (Object next : acExamingDe.getVideoAdapter().data) {
                int i2 = i + 1;
                // The index goes negative only after int overflow, which throws instead of
                // comparing a bad position.
                if (i >= 0) {
                    VideoCacheEntry videoCacheEntry2 = (VideoCacheEntry) next;
                    // Single selection: tapping the selected row clears it, leaving nothing
                    // selected.
                    if (i == layoutPosition) {
                        videoCacheEntry2.isCompressed = !videoCacheEntry2.isCompressed;
                    } else {
                        videoCacheEntry2.isCompressed = false;
                    }
                    i = i2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
            acExamingDe.getVideoAdapter().notifyDataSetChanged();
            Iterable<VideoCacheEntry> iterable = acExamingDe.getVideoAdapter().data;
            ArrayList arrayList = new ArrayList();
            for (Object next2 : iterable) {
                if (((VideoCacheEntry) next2).isCompressed) {
                    arrayList.add(next2);
                }
            }
            // The submit button is enabled, and its label switched, only when an entry is still
            // selected after the toggle.
            boolean z = !arrayList.isEmpty();
            MaterialButton materialButton = (MaterialButton) acExamingDe.findViewById(R.id.btn_submit);
            if (materialButton != null) {
                materialButton.setEnabled(z);
            }
            MaterialButton materialButton2 = (MaterialButton) acExamingDe.findViewById(R.id.btn_submit);
            if (materialButton2 != null) {
                materialButton2.setText(z ? "提交考试内容" : "点击上方白色卡片，选中要提交的视频");
            }
        }
    }

    public ExamItemClickListener(VideoCacheEntry videoCacheEntry, AcExamingDe acExamingDe, BindingHolder holder) {
        this.$entity = videoCacheEntry;
        this.$tmp0 = acExamingDe;
        this.$this_$receiver = holder;
    }
}
