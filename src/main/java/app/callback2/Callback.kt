/*
 * Declares a one-method interface whose run() takes no arguments and returns nothing.
 */
package app.callback2

interface  Callback {
    fun run()
}
