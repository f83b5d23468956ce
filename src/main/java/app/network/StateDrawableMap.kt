package app.network

import java.util.HashMap

class StateDrawableMap<T> {

  private val stateMap = HashMap<Int, T>()

  /**
   * Null input leaves any existing entry unchanged.
   */
  fun setDisabled(d: T?) {
    d ?: return
    // Negated id means the not-enabled state; setDisabledState writes the same key.
    stateMap[-android.R.attr.state_enabled] = d
  }

  fun setPressed(d: T?) {
    d ?: return
    stateMap[android.R.attr.state_pressed] = d
  }

  fun setSelected(d: T?) {
    d ?: return
    stateMap[android.R.attr.state_selected] = d
  }

  fun setDisabledState(d: T?) {
    d ?: return
    stateMap[-android.R.attr.state_enabled] = d
  }
}
