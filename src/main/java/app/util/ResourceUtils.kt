/*
 * Java-facing facade: each @JvmStatic member forwards to a Kotlin top-level function or extension,
 * so Java code calls ResourceUtils members instead of the generated file classes. It holds no
 * state of its own.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.ext.loadImage
import app.ext.setupToolbar
import app.ui.GlideOptions
import app.ui.debouncedClick
import com.meldano.xianshangkao.R

/**
 * The view and resource helpers of app.util, app.ext and app.ui, reachable as static members.
 */
object ResourceUtils {
    /**
     * getColorCompat and getColor make the same call; both resolve through colorOf, which uses
     * ContextCompat.
     */
    @JvmStatic
    fun getColorCompat(context: Context, @ColorRes id: Int): Int = colorOf(context, id)

    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = colorOf(context, id)

    @JvmStatic
    fun dp2px(dp: Float): Int = app.util.dp2px(dp)

    @JvmStatic
    fun dpToPx(dp: Float): Float = app.util.dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Float = app.util.dp(dp)

    @JvmStatic
    fun createGradientDrawable(shape: Int = GradientDrawable.RECTANGLE, setter: GradientDrawable.() -> Unit = {}): GradientDrawable =
        app.util.createGradientDrawable(shape, setter)

    @JvmStatic
    fun getLayoutInflater(parent: View): LayoutInflater = layoutInflaterOf(parent)

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, options: (GlideOptions.() -> Unit)?) = imageView.loadImage(url, options)

    /** Shows the help icon found at [helpUrl]. */
    @JvmStatic
    fun bindHelp(imageView: ImageView, helpUrl: String?) = imageView.loadImage(helpUrl)

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // Falls back to the decor view when nothing has focus, so a window token is still found;
        // the as? cast turns a missing input service into a no-op.
        val token = (activity.currentFocus ?: activity.window.decorView).windowToken
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(token, 0)
    }

    @JvmStatic
    fun setupToolbar(toolbar: Toolbar, activity: AppCompatActivity, title: String, color: Int = R.color.toolbar_bg): TextView? =
        toolbar.setupToolbar(activity, title, color)

    /**
     * The listener is passed as the block of debouncedClick, so that extension's debounce filters
     * the clicks.
     */
    @JvmStatic
    fun <T : View> setDebouncedClick(view: T, clickListener: (T) -> Unit) = view.debouncedClick(block = clickListener)
}
