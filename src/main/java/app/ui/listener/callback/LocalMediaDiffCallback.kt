/*
 * DiffUtil item callback for LocalMedia lists.
 */
package app.ui.listener.callback

import androidx.recyclerview.widget.DiffUtil
import com.luck.picture.lib.entity.LocalMedia

internal class LocalMediaDiffCallback : DiffUtil.ItemCallback<LocalMedia>() {
    /**
     * Every pair counts as the same item, so rows are matched by position and only realPath
     * decides whether a row rebinds.
     */
    override fun areItemsTheSame(oldItem: LocalMedia, newItem: LocalMedia): Boolean = true

    override fun areContentsTheSame(oldItem: LocalMedia, newItem: LocalMedia): Boolean =
        oldItem.realPath == newItem.realPath

    /**
     * No payload is given, so a changed row is fully rebound.
     */
    override fun getChangePayload(oldItem: LocalMedia, newItem: LocalMedia): Any? = null
}
