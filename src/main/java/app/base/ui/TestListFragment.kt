/*
 * Adds two things to the tab page: a refresh listener that replaces the inherited one, and three
 * event bus subscriptions tied to the view lifecycle. Each subscription reloads the whole list
 * through load.
 */
package app.base.ui

import android.os.Bundle
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meldano.xianshangkao.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 考试: the member's exams; an uploaded answer, a saved result or a paid enrolment reloads them.
 */
class TestListFragment : TabPageFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super.onViewCreated, so this listener replaces the lambda that TabPageFragment
        // installed on the same layout.
        view.findViewById<SmartRefreshLayout>(R.id.srl).setOnRefreshListener(OnRefreshLoadListener(this))
        LiveEventBus.get("examIngRefresh", String::class.java).observe(viewLifecycleOwner, LoadOnExamChangeObserver(this))
        LiveEventBus.get("examResultSaveSuc", String::class.java).observe(viewLifecycleOwner, LoadOnResultSavedObserver(this))
        LiveEventBus.get("enrollPaySuc", String::class.java).observe(viewLifecycleOwner, LoadOnEnrollPaidObserver(this))
    }
}
