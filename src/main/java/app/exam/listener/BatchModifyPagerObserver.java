/*
 * On every change of the observed string, looks up the batch-modify screen's ViewPager. When its
 * adapter reports two or more pages, the pager moves to the last one. The emitted value is not
 * read.
 */
package app.exam.listener;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.exam.AcSExamBatchModify;

public final class BatchModifyPagerObserver implements Observer<String> {
    public final AcSExamBatchModify acSExamBatchModify;

    @Override
    public final void onChanged(String obj) {
        ViewPager viewPager = acSExamBatchModify.findViewById(R.id.vp);
        // pageCount stays 0 when the pager or its adapter is missing, so the jump is skipped.
        int pageCount = 0;
        if (viewPager != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                pageCount = adapter.getCount();
            }
        }
        // jump to the last page once more than one page exists
        if (pageCount > 1) {
            // The pager is looked up again, and a null result skips the move. Example: 3 pages
            // select index 2; with 1 page the current item is left unchanged.
            ViewPager viewPager2 = acSExamBatchModify.findViewById(R.id.vp);
            if (viewPager2 != null) {
                viewPager2.setCurrentItem(pageCount - 1);
            }
        }
    }

    public BatchModifyPagerObserver(AcSExamBatchModify acSExamBatchModify) {
        this.acSExamBatchModify = acSExamBatchModify;
    }
}
