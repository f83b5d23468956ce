package app.callback

import java.util.Comparator

// Orders entries by the third "_"-separated part of the key as a float, descending.
internal class SuffixFloatComparatorAlt : Comparator<Map.Entry<String, Any>> {
    override fun compare(o1: Map.Entry<String, Any>?, o2: Map.Entry<String, Any>?): Int {
        return if (o1 != null && o2 != null) {
            // Putting o2 first gives descending order, so "x_y_2" sorts before "x_y_1". Short or
            // non-numeric keys throw.
            compareValues((o2.key.split("_")[2]).toFloat(), (o1.key.split("_")[2]).toFloat())
        } else {
            0
        }
    }
}
