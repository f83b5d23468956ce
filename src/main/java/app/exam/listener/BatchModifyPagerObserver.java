package app.exam.listener;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldano.xianshangkao.R;
import com.meldano.xianshangkao.ui.exam.AcSExamBatchModify;

public final class BatchModifyPagerObserver implements Observer<String> {
    public final AcSExamBatchModify $tmp0;

    @Override
    public final void onChanged(String obj) {
        AcSExamBatchModify acSExamBatchModify = this.$tmp0;
        ViewPager viewPager = (ViewPager) acSExamBatchModify.findViewById(R.id.vp);
        // The page count stays 0 when the pager or its adapter is missing, which skips the jump.
        int i2 = 0;
        if (viewPager != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                i2 = adapter.getCount();
            }
        }
        // jump to the last page once more than one page exists
        if (i2 > 1) {
            ViewPager viewPager2 = (ViewPager) acSExamBatchModify.findViewById(R.id.vp);
            if (viewPager2 != null) {
                // Example: 3 pages move the pager to index 2; with exactly 1 page nothing happens.
                viewPager2.setCurrentItem(i2 - 1);
            }
        }
    }

    public BatchModifyPagerObserver(AcSExamBatchModify acSExamBatchModify) {
        this.$tmp0 = acSExamBatchModify;
    }
}
