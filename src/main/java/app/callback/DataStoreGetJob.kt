/*
 * Reads one string preference from a DataStore. run() suspends until the data flow emits, then
 * hands that snapshot to a ReadAction. ReadAction copies the key's value into the Ref the caller
 * supplied, so the caller reads the result from that Ref after run returns.
 */
package app.callback

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.core.DataStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

internal class DataStoreGetJob(
    private val dataStore: DataStore<Preferences>,
    private val key: androidx.datastore.preferences.core.Preferences.Key<String>,
    private val result: Ref.ObjectRef<String?>,
) {
    // Takes the first emitted preferences; the read action always accepts it.
    suspend fun run(): Preferences = dataStore.data.first { preferences ->
        ReadAction(preferences, key, result).read()
    }

    private class ReadAction(
        private val preferences: Preferences,
        private val key: androidx.datastore.preferences.core.Preferences.Key<String>,
        private val result: Ref.ObjectRef<String?>,
    ) {
        fun read(): Boolean {
            val value = preferences[key]
            // A missing key leaves result.element untouched, so it keeps whatever value the caller
            // put there before.
            if (value != null) {
                if (value is String) result.element = value
            }
            return true
        }
    }
}
