package app.ui

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

object DisplayUtils {
    /**
     * Checked once, on first access.
     */
    val isApi30 = lazy { Build.VERSION.SDK_INT >= Build.VERSION_CODES.R }

    /** getResources.getDimensionPixelSize(getResources.getIdentifier(name, "dimen", "android")) */
    fun getDimenPixelSize(context: Context, name: String): Int =
        context.resources.getDimensionPixelSize(context.resources.getIdentifier(name, "dimen", "android"))

    /**
     * Returns all-zero metrics when context is null or no display is found.
     */
    fun getRealDisplayMetrics(context: Context?): DisplayMetrics =
        DisplayMetrics().also { metrics ->
            if (context == null) return@also
            // On R and above the display comes from the context, since defaultDisplay is
            // deprecated.
            // A context with no display (the application's) throws there and keeps zero metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    context.display?.getRealMetrics(metrics)
                } catch (e: UnsupportedOperationException) {
                }
            } else {
                @Suppress("DEPRECATION")
                (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.apply {
                    getRealMetrics(metrics);
                }
            }
        }
}
