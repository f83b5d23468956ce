/*
 * Suspends until the DataStore's first snapshot arrives, then copies one string value out; a
 * missing key leaves valueHolder untouched, so a caller's default survives.
 */
package app.callback

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun dataStoreGet(dataStore: DataStore<Preferences>, key: Preferences.Key<String>, valueHolder: Ref.ObjectRef<Any?>) {
    val preferences = dataStore.data.first()
    preferences[key]?.let { if (it is String) {
        valueHolder.element = it
    }
    }
}
