/*
 * A no-argument callback that ends the session through SessionHelper.logout().
 */
package app.ui.listener.surselect

import app.shell.SessionHelper

object LogoutAction : () -> Unit {
    override fun invoke() {
        SessionHelper.logout()
    }
}
