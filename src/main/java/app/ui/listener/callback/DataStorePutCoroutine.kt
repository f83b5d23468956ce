package app.ui.listener.callback

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Reified T picks the key type, so put("k", 1) writes an int key and put("k", 1L) a long key: the
 * key type is chosen from the declared type of the value, not its runtime type.
 */
internal suspend inline fun <reified T> DataStore<Preferences>.put(key: String, value: T) {
    // All writes go in one edit transaction, and the call suspends until it is persisted.
    edit {
        // 按值的类型选用对应类型的键，其余类型按字符串保存; put<Any>("age", 5) stores the string "5"
        // under a string key.
        when (T::class) {
            Boolean::class -> it[booleanPreferencesKey(key)] = value as Boolean
            Int::class -> it[intPreferencesKey(key)] = value as Int
            Long::class -> it[longPreferencesKey(key)] = value as Long
            Double::class -> it[doublePreferencesKey(key)] = value as Double
            Float::class -> it[floatPreferencesKey(key)] = value as Float
            else -> it[stringPreferencesKey(key)] = value.toString()
        }
    }
}
