/*
 * Writes one key/value into a Preferences DataStore by running DataStoreWriter inside a single
 * suspending edit, and returns the resulting Preferences snapshot.
 */
package app.shell

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * 向缓存中写入一组 key/value.
 */
class DataStorePutCoroutine(
    private val dataStore: DataStore<Preferences>,
    private val key: String,
    private val value: Any?
) {
    suspend fun invokeSuspend(): Preferences =
        dataStore.edit { DataStoreWriter(key, value).write(it) }
}
