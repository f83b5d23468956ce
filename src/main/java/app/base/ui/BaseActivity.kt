/*
 * Base activity that lets subclasses take over the back key, can hide the soft keyboard when a
 * touch lands outside the focused EditText, and shows or hides a shared loading popup. Lazy
 * members are built only on first access, so none exists until a subclass uses it: queryMap from
 * the launching intent's "queryMap" extra, the popup, and two ImmersionBar setups that differ only
 * in bar colour. Back presses go from dispatchKeyEvent to handleBack, which subclasses override.
 */
package app.base.ui

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.util.ResourceUtils
import com.gyf.immersionbar.ImmersionBar
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.pop.LoadingPop

open class BaseActivity : AppCompatActivity {
    /**
     * Null when the intent has no "queryMap" extra or that extra is not a HashMap; the key and
     * value types are not checked by the cast.
     */
    val queryMap: HashMap<String, String>? by lazy {
        intent?.getSerializableExtra("queryMap") as? HashMap<String, String>
    }

    val loadingPop: LoadingPop by lazy { LoadingPop(this, this) }

    val immersionBar by lazy {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.page_bg)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.page_bg)//导航栏颜色
                .navigationBarDarkIcon(true)
    }

    val immersionBarDark by lazy {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.globTheme)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.globTheme)//导航栏颜色
                .navigationBarDarkIcon(true)
    }

    /**
     * Off by default; a subclass sets it to true to turn on the outside-touch check in
     * dispatchTouchEvent.
     */
    var hideKeyboardOnTouch = false

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Acts once per press: only the first ACTION_DOWN counts, so key repeats and ACTION_UP
        // pass straight to super. When handleBack returns false the activity is finished, and the
        // event still goes on to super afterwards.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            if (handleBack()) {
                return true
            }
            finish()
        }
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (hideKeyboardOnTouch) {
            if (ev?.action == MotionEvent.ACTION_DOWN) {

                val focusedView = currentFocus
                var shouldHideInput = false
                if (focusedView != null && focusedView is EditText) {
                    // ev.x and ev.y are compared against these window-relative edges with strict
                    // comparisons, so a touch exactly on an edge counts as outside. Example: an
                    // EditText at (40, 200) sized 300x60 keeps the keyboard for a touch at (100,
                    // 230) and hides it for one at (100, 300).
                    val location = intArrayOf(0, 0)
                    focusedView.getLocationInWindow(location)
                    val left = location[0]
                    val top = location[1]
                    val bottom = top + focusedView.height
                    val right = left + focusedView.width
                    shouldHideInput = !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
                }
                if (shouldHideInput) {
                    hideKeyboard(focusedView)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun hideKeyboard(token: View? = null) {
        ResourceUtils.hideKeyboard(this)
    }

    /**
     * Synchronized on the activity, so the isShowing check and the showPopupWindow() call that
     * may follow run as one step. The message is set either way.
     */
    fun showLoading(msg: String? = null) = synchronized(this) {
        loadingPop.setMessage(msg)
        if (!loadingPop.isShowing) loadingPop.showPopupWindow()
    }

    fun hideLoading() = loadingPop.dismiss()

    /**
     * 处理返回按钮点击事件
     * @return true 表示自己处理, false 表示向上抛
     */
    open fun handleBack(): Boolean {
        return false
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
