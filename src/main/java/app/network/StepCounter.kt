/*
 * Holds range fields; nextCount returns 1 on reset, else count plus one, without storing it.
 */
package app.network

class StepCounter(
  var start: Int? = 0,
  var end: Int? = 0
) {

  var offset = 0
  var count = 1

  fun nextCount(reset: Boolean): Int {
    if (reset) return 1

    return count + 1
  }
}
