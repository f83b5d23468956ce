/*
 * Declares three abstract fragment contracts that fix only method signatures. Each subclass
 * supplies the loading, and the observer and listener classes in this package call these members
 * without depending on any implementation.
 */
package app.base.ui

import androidx.fragment.app.Fragment

// The list fragments that the observers and refresh listeners beside this file drive. No screen of the
// app hosts one, so each names only the members those call.

abstract class EnrollFragment : Fragment() {
    abstract fun refresh()
    abstract fun reload()
    abstract fun reset(arg: Any?)
}

abstract class PagedEnrollFragment : Fragment() {
    /** true starts from the first page, false loads the next one. */
    abstract fun load(refresh: Boolean)
    abstract fun clear(arg: Any?)
    abstract fun refresh()
}

abstract class ResultApplyFragment : Fragment() {
    abstract fun load(refresh: Boolean)
    abstract fun search(keyword: String?, append: Boolean)
}
