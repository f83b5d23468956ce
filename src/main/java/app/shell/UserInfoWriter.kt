/*
 * Clears the cached user info by writing an empty string under "user_info" through DataStoreWriter
 * in one edit.
 */
package app.shell

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * 把缓存中的用户信息置为空.
 */
class UserInfoWriter(private val dataStore: DataStore<Preferences>) {

    suspend fun invokeSuspend(): Preferences =
        dataStore.edit { DataStoreWriter("user_info", "").write(it) }
}
