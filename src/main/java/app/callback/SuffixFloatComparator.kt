package app.callback

import java.util.Comparator

// Orders entries by the third "_"-separated part of the key as a float, descending.
internal class SuffixFloatComparator : Comparator<Map.Entry<String, Any>> {
    override fun compare(o1: Map.Entry<String, Any>?, o2: Map.Entry<String, Any>?): Int =
        if (o1 != null && o2 != null) {
            // Keys need at least three parts, e.g. "a_b_1.5". Fewer parts throw
            // IndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
            val suffix1 = o1.key.split("_")[2]
            val suffix2 = o2.key.split("_")[2]
            compareValues(suffix2.toFloat(), suffix1.toFloat())
        } else {
            // A null entry compares equal to anything.
            0
        }
}
