/*
 * Parses strings to Int, returning 0 for null, blank or unparsable input.
 */
package app.ui

import android.content.res.Resources

object SafeParser {
    private val density by lazy {
        Resources.getSystem().displayMetrics.density
    }

    fun parseIntOrZero(value: String?) = try {
        if (!value.isNullOrBlank()) value.toInt()
        else 0
    } catch (e: Exception) { 0 }
}
