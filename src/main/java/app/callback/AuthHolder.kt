/*
 * Process-wide slots for one auth token and one listener; assigning listener replaces any previous
 * one.
 */
package app.callback

object AuthHolder {

    var listener: AuthListener? = null

    var token: String = ""

    interface AuthListener {

        fun onStart(): Unit

        fun onResult(authorized: Boolean): Unit

        fun onFailure(message: String): Unit

        fun onFinish(): Unit

    }

}
