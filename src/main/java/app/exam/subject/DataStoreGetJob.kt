package app.exam.subject

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

/**
 * result is written only when the key holds a String; otherwise it keeps its previous element.
 */
class DataStoreGetJob(private val store: DataStore<Preferences>, private val key: Preferences.Key<String>, private val result: Ref.ObjectRef<Any>) {
    suspend fun run(): Preferences {
        // Takes the first snapshot and copies the stored value only when it really is a String
        return store.data.first { prefs ->
            prefs[key]?.let {
                if (it is String) {
                    result.element = it
                }
            }
            // Returning true makes first() stop at the first snapshot, whether or not the key is
            // present.
            true
        }
    }
}
