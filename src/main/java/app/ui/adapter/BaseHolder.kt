/*
 * ItemAdapter casts every holder to this type and passes the row as Any?.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A holder that binds the row it is given.
 */
abstract class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: Any?)
}
