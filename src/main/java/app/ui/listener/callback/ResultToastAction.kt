/*
 * Logs the session out, then shows the result message.
 */
package app.ui.listener.callback

import app.shell.SessionHelper
import app.ui.ToastUtil

internal val ResultToastAction: (app.net.api.ApiClient.ApiResult) -> Unit = { result ->
    SessionHelper.logout()
    ToastUtil.showMsg(result.msg)
}
