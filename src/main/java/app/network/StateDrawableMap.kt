package app.network

import java.util.HashMap

class StateDrawableMap<T> {

  /** State attribute (negated for "not") to value, one single state each. */
  val states = HashMap<Int, T>()

  /**
   * Null input leaves any existing entry unchanged.
   */
  fun setDisabled(d: T?) {
    d ?: return
    // Negated id means the not-enabled state; setDisabledState writes the same key.
    states[-android.R.attr.state_enabled] = d
  }

  fun setPressed(d: T?) {
    d ?: return
    states[android.R.attr.state_pressed] = d
  }

  fun setSelected(d: T?) {
    d ?: return
    states[android.R.attr.state_selected] = d
  }

  fun setDisabledState(d: T?) {
    d ?: return
    states[-android.R.attr.state_enabled] = d
  }

  fun disabled(d: T?) = setDisabled(d)

  fun add(d: T?) = setDisabled(d)

  fun addDrawable(d: T?) = setDisabled(d)
}
