package app.base.ui

import android.os.Build

class ChannelInfoFiller(private val channel: Int, private val token: String)
    : (HashMap<String, Any?>) -> Unit {
    override fun invoke(it: HashMap<String, Any?>) {
        it.put("channel", channel)
        it.put("token", token)
        // "osversion" is the numeric API level, not the release name.
        it.put("osversion", Build.VERSION.SDK_INT)
    }
}
