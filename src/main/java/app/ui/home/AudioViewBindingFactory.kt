/*
 * Builds the PlayerItemBinding for an AudioView by inflating the player_item layout into it, then
 * resolving five children by id: icon, player, spinner, seek bar and time label. The lookups run
 * in a fixed order, and the first one that returns null throws a NullPointerException naming that
 * id's resource. The binding is created only when all five are found, with the AudioView as its
 * root. Each call inflates the layout again, so a second call adds a second copy of its views.
 */
package app.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.PlayerItemBinding
import com.meldano.xianshangkao.R
import com.meldano.xianshangkao.ui.cus.AudioView
import com.meldano.xianshangkao.util.JzvdStdMp3

internal class AudioViewBindingFactory(private val context: Context, private val audioView: AudioView) : () -> PlayerItemBinding {
    override fun invoke(): PlayerItemBinding {
        // Passing the AudioView as parent attaches the inflated views to it, which is why the
        // lookups below search the AudioView itself.
        LayoutInflater.from(context).inflate(R.layout.player_item, audioView)
        val root = audioView
        val iconId = R.id.iv_player
        val icon = root.findViewById<AppCompatImageView>(iconId)
        if (icon == null) {
            // getResourceName puts the id's resource name in the message rather than its bare
            // number.
            throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(iconId))
        } else {
            val jzmp3Id = R.id.jzmp3
            val jzmp3 = root.findViewById<JzvdStdMp3>(jzmp3Id)
            if (jzmp3 == null) {
                throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(jzmp3Id))
            } else {
                val pbId = R.id.pb
                val pb = root.findViewById<ProgressBar>(pbId)
                if (pb == null) {
                    throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(pbId))
                } else {
                    val seekBarId = R.id.sk
                    val seekBar = root.findViewById<SeekBar>(seekBarId)
                    if (seekBar == null) {
                        throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(seekBarId))
                    } else {
                        val timeId = R.id.tv_time
                        val time = root.findViewById<AppCompatTextView>(timeId)
                        if (time == null) {
                            throw NullPointerException("Missing required view with ID: "+root.getResources().getResourceName(timeId))
                        } else {
                            // Argument order follows the binding's constructor: root, icon,
                            // player, spinner, seek bar, time label.
                            return PlayerItemBinding(root, icon, jzmp3, pb, seekBar, time)
                        }
                    }
                }
            }
        }
    }
}
