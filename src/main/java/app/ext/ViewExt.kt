/*
 * Small extension functions that each configure one view or activity. None keeps state of its own,
 * except that setupToolbar marks its title view with a tag, so a second call on the same toolbar
 * reuses that view instead of adding another.
 */
package app.ext

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.ui.GlideOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meldano.xianshangkao.R
import razerdp.util.KeyboardUtils

/**
 * Fills the toolbar: background colour [bgColor] (a colour resource), a centred [title] and a
 * back icon that finishes [activity].
 * @return the title view, for callers that change the title later
 */
fun Toolbar.setupToolbar(activity: AppCompatActivity, title: String, bgColor: Int = R.color.toolbar_bg): TextView? {
    val background = ContextCompat.getColor(context, bgColor)
    setBackgroundColor(background)
    // a dark bar takes a white title and back icon, a light one the title colour
    val foreground = if (ColorUtils.calculateLuminance(background) < 0.5) Color.WHITE else ContextCompat.getColor(context, R.color.colorTitle)
    setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
    // mutate gives this toolbar its own drawable state, so the tint does not recolour the same
    // back arrow shown in other views.
    navigationIcon?.mutate()?.setTint(foreground)
    setNavigationOnClickListener { activity.finish() }
    // A tagged title from an earlier call is reused. Its text colour is not set again, so the
    // colour from the first call stays.
    val titleView = findViewWithTag<TextView>(TOOLBAR_TITLE_TAG) ?: TextView(context).also {
        it.tag = TOOLBAR_TITLE_TAG
        it.textSize = 17f
        it.paint.isFakeBoldText = true
        it.setTextColor(foreground)
        addView(it, Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
    titleView.text = title
    return titleView
}

private const val TOOLBAR_TITLE_TAG = "toolbar_title"

/**
 * Loads [url] into this view with Glide, after [options] has set placeholder, error image, scale
 * type and corner radius.
 */
fun ImageView.loadImage(url: String?, options: (GlideOptions.() -> Unit)? = null) {
    val glideOptions = GlideOptions().also { options?.invoke(it) }
    glideOptions.scaleType?.let { scaleType = it }
    var request = Glide.with(this).load(url)
    if (glideOptions.placeholder != 0) request = request.placeholder(glideOptions.placeholder)
    if (glideOptions.error != 0) request = request.error(glideOptions.error)
    // CenterCrop runs first so the image fills the view before its corners are rounded; e.g. a
    // radius of 12.5f becomes 12 pixels after toInt.
    if (glideOptions.radius > 0f) request = request.transform(CenterCrop(), RoundedCorners(glideOptions.radius.toInt()))
    request.into(this)
}

/** A short horizontal shake, to point at a view the user must look at. */
fun View.shake() {
    // The view moves 8dp, e.g. 24 px at density 3.0, and CycleInterpolator(3f) swings it back and
    // forth three times within 300 ms. The end action puts it back at 0.
    animate().translationX(8 * resources.displayMetrics.density)
        .setInterpolator(CycleInterpolator(3f)).setDuration(300L)
        .withEndAction { translationX = 0f }.start()
}

/** Focuses the field, puts the cursor at the end and shows the soft keyboard. */
fun EditText.requestInputFocus() {
    requestFocus()
    // A null text puts the cursor at 0. SHOW_IMPLICIT only asks for the keyboard, which the system
    // may decline, and the safe cast turns a missing service into a no-op.
    setSelection(text?.length ?: 0)
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Reports each show and hide of the soft keyboard over this activity. */
fun Activity.addKeyboardListener(listener: KeyboardUtils.OnKeyboardChangeListener) {
    KeyboardUtils.observerKeyboardChange(this, listener)
}
