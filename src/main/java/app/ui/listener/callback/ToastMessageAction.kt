package app.ui.listener.callback

import app.ui.ToastUtil

/**
 * Shows the message unchanged, the same as ToastStringAction.
 */
internal val ToastMessageAction: (String) -> Unit = { message ->
    ToastUtil.show(message)
}
