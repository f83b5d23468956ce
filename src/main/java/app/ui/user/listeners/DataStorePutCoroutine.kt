package app.ui.user.listeners

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// The key type is chosen from the declared type of the value, not its runtime type.
suspend inline fun <reified T : Any> DataStore<Preferences>.put(key:String, value:T) {
    // All writes go in one edit transaction, and the call suspends until it is persisted.
    edit {
        // Types not listed, String included, are stored via toString; put<Any>("age", 5) stores
        // the string "5" under a string key.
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
