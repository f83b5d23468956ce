/*
 * Top-level density conversions: dp uses DisplayDensity's density and sp uses the system scaled
 * density. For example, dp2px(10f) at density 2.75 gives 27.5 + 0.5 = 28.0, which truncates to 28.
 */
@file:JvmName("Dimens")

package app.util

import android.content.res.Resources
import app.network.DisplayDensity

/*
 * dp/sp to px. The optional offset is added before callers truncate, so an offset of 0.5f rounds
 * to the nearest pixel.
 */

@JvmName("floatDpToPx")
fun Float.dpToPx(offset: Float = 0f): Float = this * DisplayDensity.getDensity() + offset

fun dpToPx(dp: Float, offset: Float = 0f): Float = dp.dpToPx(offset)

/**
 * The JVM name stops this extension from clashing with spToPx(Float, Float), which compiles to the
 * same static signature.
 */
@JvmName("floatSpToPx")
fun Float.spToPx(offset: Float = 0f): Float = this * Resources.getSystem().displayMetrics.scaledDensity + offset

fun spToPx(sp: Float, offset: Float = 0f): Float = sp.spToPx(offset)

fun dp(value: Float): Float = value.dpToPx()

val Float.dp: Float get() = dpToPx()

val Int.dp: Float get() = toFloat().dpToPx()

/** Rounded to whole pixels. */
fun dp2px(dp: Float): Int = dp.dpToPx(0.5f).toInt()
