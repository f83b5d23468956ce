/*
 * Keeps the shared ActivityStack list in step with the activity lifecycle: each created activity
 * is appended and each destroyed one removed, so the last entry is the newest live activity.
 * Creating AcMain or AcLogin first finishes every stacked activity of a different class, making
 * that screen the new root.
 */
package app.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.callback.ActivityStack.activityStack
import com.meldano.xianshangkao.ui.AcMain
import com.meldano.xianshangkao.ui.user.AcLogin
import util.log

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        log(activity.javaClass.simpleName)
        if (activity is AcMain || activity is AcLogin) {
            // 只保留与当前页面同类的页面，其余全部关闭
            for (i in activityStack.indices.reversed()) {
                if (activityStack[i].javaClass != activity.javaClass) {
                    activityStack[i].finish()
                }
            }
        }
        activityStack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

}
