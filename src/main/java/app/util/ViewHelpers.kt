/*
 * Small view helpers: building drawables, looking up colors and inflaters, setting up RecyclerView
 * layout managers and checking lifecycle state.
 */
@file:JvmName("ViewHelpers")

package app.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.meldano.xianshangkao.evvelio.ScrollDisabledLinearLayoutManager

/** A new GradientDrawable of [shape], set up by [block]. */
fun createGradientDrawable(shape: Int = GradientDrawable.RECTANGLE, block: GradientDrawable.() -> Unit = {}): GradientDrawable =
    GradientDrawable().apply {
        // Shape is set before block runs, so block can still change it.
        this.shape = shape
        block()
    }

fun colorOf(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

/**
 * Renamed on the JVM because this extension and colorOf(Context, Int) would both compile to
 * colorOf(Context, int).
 */
@JvmName("contextColorOf")
fun Context.colorOf(@ColorRes id: Int): Int = colorOf(this, id)

fun layoutInflaterOf(view: View): LayoutInflater = LayoutInflater.from(view.context)

/** A linear layout manager that can refuse to scroll vertically ([disableV]) or horizontally ([disableH]). */
fun RecyclerView.setupRecyclerView(
    disableV: Boolean = false,
    disableH: Boolean = false,
    @RecyclerView.Orientation orientation: Int = RecyclerView.VERTICAL,
    context: Context = this.context
) {
    // Builds the same manager as setLinearLayoutManager, passing the flags through unchanged.
    layoutManager = ScrollDisabledLinearLayoutManager(disableV, disableH, orientation, context)
}

/** True once the owner has stopped (or was never started), so it should not navigate or show UI. */
fun LifecycleOwner.isStopped(): Boolean = !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
