/*
 * Holds live activities in creation order for app-wide lookup; the tracker fills it, and the top
 * is the last element, or null when empty.
 */
package app.callback

import android.app.Activity
import app.base.ui.BaseActivity
import java.util.LinkedList

object ActivityStack {

    val activityStack: LinkedList<Activity> by lazy { LinkedList() }

    val topActivity: Activity?
        get() = if (activityStack.size == 0) null else activityStack[activityStack.size - 1]

    fun getTopBaseActivity(): BaseActivity? {
        return topActivity?.let { it as? BaseActivity }
    }

}
