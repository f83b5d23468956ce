/*
 * Reads the first Preferences snapshot from the DataStore and returns it. If the key's value is a
 * String, it is also copied into the ref.
 */
package app.ui.listener.popup

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

suspend fun DataStoreGetCoroutine(
    dataStore: DataStore<Preferences>,
    key: Preferences.Key<*>,
    value: Ref.ObjectRef<Any?>
): Preferences {
    return dataStore.data.first { preferences ->
        val stored = preferences[key]
        stored?.also {
            // Absent or non-String values leave value.element unchanged.
            if (it is String) {
                value.element = it
            }
        }
        // Returning true accepts the first snapshot, so the call waits for only one emission.
        true
    }
}
