/*
 * Writes at debug level; a null msg is logged as the text "null".
 */
package util

import android.util.Log

/** Debug log under the app's tag. */
fun log(msg: Any?) {
    Log.d("xianshangkao", msg.toString())
}
