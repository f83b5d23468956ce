/*
 * One holder builder per view type, called with the list's parent view group.
 */
package app.ui.adapter

import android.view.ViewGroup

/**
 * Builds the holder for one view type; EnumAdapter's enum values implement it.
 */
interface ItemBinderFactory {
    fun createViewHolder(parent: ViewGroup): BaseHolder
}
