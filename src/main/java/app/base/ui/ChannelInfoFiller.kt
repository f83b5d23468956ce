/*
 * Adds channel, token and the device's SDK_INT (under "osversion") to a request parameter map,
 * overwriting any values already stored under those keys.
 */
package app.base.ui

import android.os.Build

class ChannelInfoFiller(private val channel: Int, private val token: String)
    : (HashMap<String, Any?>) -> Unit {
    override fun invoke(params: HashMap<String, Any?>) {
        params.put("channel", channel)
        params.put("token", token)
        params.put("osversion", Build.VERSION.SDK_INT)
    }
}
