/*
 * Puts a single key/value into a MutablePreferences passed in by the caller, choosing the typed
 * preferences key from a KClass. Callers such as DataStorePutCoroutine and UserInfoWriter create
 * one writer per edit and call write from inside DataStore.edit, so the change is committed with
 * that edit.
 */
package app.shell

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.reflect.KClass

class DataStoreWriter(
    /**
     * key.
     */
    private val key: String,
    /**
     * value.
     */
    private val value: Any?
) {

    /**
     * 向缓存中写入数据.
     *
     * @param preferences 可写的 Preferences
     */
    fun write(preferences: MutablePreferences) {
        // 值按 String 类型处理
        val type: KClass<*> = String::class
        // Because type is String::class, the else branch runs and the value is stored under a
        // string key via toString(); for example Int 5 is stored as "5" and a null value as
        // "null".
        when (type) {
            Boolean::class -> preferences[booleanPreferencesKey(key)] = value as Boolean
            Int::class -> preferences[intPreferencesKey(key)] = value as Int
            Long::class -> preferences[longPreferencesKey(key)] = value as Long
            Double::class -> preferences[doublePreferencesKey(key)] = value as Double
            Float::class -> preferences[floatPreferencesKey(key)] = value as Float
            else -> preferences[stringPreferencesKey(key)] = value.toString()
        }
    }
}
