/*
 * Serves a fixed list of ExamStatFragment pages to a ViewPager by index, and only the current page
 * is moved up to the resumed state.
 */
package app.exam.listener

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ExamPagerAdapter(
    private val fragments: List<ExamStatFragment>,
    fm: FragmentManager
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size
}
