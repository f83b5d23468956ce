package app.network

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

abstract class PlainAdapter<T> : BaseProviderMultiAdapter<T>(null), LoadMoreModule {
    /**
     * Each adapter keeps its own page counter, and callers can replace it.
     */
    var pager = StepCounter()
}
