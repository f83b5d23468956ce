/*
 * Collects one value per Android view state attribute, keyed negative when the state must be off;
 * null inputs are skipped, and a repeated key keeps the last value.
 */
package app.network

import java.util.HashMap

class StateDrawableMap<T> {

  /** State attribute (negated for "not") to value, one single state each. */
  val states = HashMap<Int, T>()

  fun setDisabled(value: T?) {
    value ?: return
    // The negated key means not enabled.
    states[-android.R.attr.state_enabled] = value
  }

  fun setPressed(value: T?) {
    value ?: return
    states[android.R.attr.state_pressed] = value
  }

  fun setSelected(value: T?) {
    value ?: return
    states[android.R.attr.state_selected] = value
  }

  fun setDisabledState(value: T?) {
    value ?: return
    states[-android.R.attr.state_enabled] = value
  }

  fun disabled(value: T?) = setDisabled(value)

  fun add(value: T?) = setDisabled(value)

  fun addDrawable(value: T?) = setDisabled(value)
}
