/*
 * Shows toasts from any thread. show drops empty text and posts a ToastRunnable to the main
 * handler with the text, duration and style block, and the other show methods forward to it.
 * ToastStyle holds the px values that the block adjusts.
 */
package app.ui

import android.app.Application
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.Toast

/**
 * 全局 Toast. Messages are shown on the main thread through [ToastRunnable]; nothing is shown
 * until [application] is set.
 */
object ToastUtil {
    @JvmStatic
    var application: Application? = null

    /** The toast on screen, cancelled before the next one shows. */
    var toast: Toast? = null

    val defaultStyle = lazy { ToastStyle() }

    /** Null or empty messages are ignored. */
    @JvmStatic
    @JvmOverloads
    fun show(msg: CharSequence?, duration: Int = Toast.LENGTH_SHORT, styleConfig: ToastStyle.() -> Unit = {}) {
        if (msg.isNullOrEmpty()) return
        ToastGlobals.mainHandler.value.post(ToastRunnable(styleConfig, duration, msg))
    }

    @JvmStatic
    fun showError(msg: String?) = show(msg)

    /**
     * With no message the text is toString, so a bare IOException shows as java.io.IOException.
     */
    @JvmStatic
    fun showError(t: Throwable) = show(t.message ?: t.toString())

    @JvmStatic
    fun showMessage(msg: String?) = show(msg)

    @JvmStatic
    fun showMsg(msg: String?) = show(msg)

    @JvmStatic
    fun showTips(tips: String?) = show(tips)
}

/** Shows this text through [ToastUtil.show]. */
fun CharSequence.toast() = ToastUtil.show(this)

/**
 * Placement and look of a toast. Sizes are in px. Only applied where the platform still lets an
 * app style its toasts (device or target SDK below R).
 */
class ToastStyle {
    // Densities come from the system Resources rather than the app's, so sizes follow the screen
    // alone.
    private val density = Resources.getSystem().displayMetrics.density

    var gravity: Int = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
    var x: Int = 0
    // 64 dp in px, so at density 3 this is 192.
    var y: Int = (64 * density).toInt()
    /** The vertical offset, the same value as [y]. */
    var offsetY: Int
        get() = y
        set(value) { y = value }
    var vPadding: Int = (10 * density).toInt()
    var hPadding: Int = (16 * density).toInt()
    // scaledDensity makes this follow the user's font scale, so 14 sp at 3.3 becomes 46.2 px.
    var txtSize: Float = 14 * Resources.getSystem().displayMetrics.scaledDensity
    var txtColor: Int = Color.WHITE
    var background: Drawable? = GradientDrawable().apply {
        // 0xCC alpha over black, about 80% opaque.
        setColor(0xCC000000.toInt())
        cornerRadius = 8 * density
    }
}
