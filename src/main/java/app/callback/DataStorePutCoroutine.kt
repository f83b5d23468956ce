/*
 * Stores any value as its toString() text in one DataStore edit transaction; a null value is saved
 * as the text "null".
 */
package app.callback

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun dataStorePut(dataStore: DataStore<Preferences>, key: String, value: Any?) {
    dataStore.edit { setting ->
        setting[stringPreferencesKey(key)] = value.toString()
    }
}
