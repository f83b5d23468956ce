/*
 * Shows the given string through ToastUtil.show.
 */
package app.ui.listener.callback

import app.ui.ToastUtil

internal val ToastStringAction: (String) -> Unit = { message ->
    ToastUtil.show(message)
}
