/*
 * Lazily reads the system display density once, then returns the cached value.
 */
package app.network

import android.content.res.Resources

object DisplayDensity {
  @JvmStatic
  fun getDensity() = densityHolder.value

  private val densityHolder = lazy {
    Resources.getSystem().displayMetrics.density
  }
}
