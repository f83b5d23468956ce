/*
 * Inflates a TitleItemBinding with the parent but without attaching to it, leaving attachment to
 * the RecyclerView.
 */
package app.ui.listener.callback

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TitleItemBinding

internal val AudioCheckItemBinder: (LayoutInflater, ViewGroup) -> TitleItemBinding = { inflater, parent ->
    TitleItemBinding.inflate(inflater, parent, false)
}
