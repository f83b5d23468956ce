/*
 * Pager adapter that serves a fixed list of ResultListFragment pages by index; only the visible
 * page reaches RESUMED, the others stop at STARTED.
 */
package app.enroll.pay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

internal class FragmentTabAdapter(
    private val fragments: List<ResultListFragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
