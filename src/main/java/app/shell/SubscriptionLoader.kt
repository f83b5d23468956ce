/*
 * Loads a cached list of VideoCacheEntry items for a playlist or subscription id. It builds the
 * cache key with the inherited buildCacheKey, blocks to read the first DataStore snapshot, then
 * parses the stored JSON array text with JsonHelper and VideoCacheEntryMapper. Any failure,
 * including a key with no stored value, is caught and turns into null rather than an empty list.
 */
package app.shell

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.callback.VideoCacheEntryMapper
import app.callback.VideoCacheRepository
import app.callback.VideoCacheRepository.VideoCacheEntry
import app.util.JsonHelper
import app.ui.dataStoreOf
import com.meldano.xianshangkao.App
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import kotlin.reflect.KClass

/**
 * 专栏加载器
 */
object SubscriptionLoader : VideoCacheRepository() {

    fun loadSubscriptions(isPlayList: Boolean, subId: String): List<VideoCacheEntry>? {
        return try {
            val dataStore = dataStoreOf(App.getApp())
            val key = buildCacheKey(isPlayList, subId)
            // 值按 String 类型读取
            val type: KClass<*> = String::class
            // With type set to String::class, the else branch yields a string key, which matches
            // what DataStoreWriter writes.
            val preferencesKey = when (type) {
                Boolean::class -> booleanPreferencesKey(key)
                Int::class -> intPreferencesKey(key)
                Long::class -> longPreferencesKey(key)
                Double::class -> doublePreferencesKey(key)
                Float::class -> floatPreferencesKey(key)
                else -> stringPreferencesKey(key)
            }
            var cached: Any? = null
            // first() takes only the current snapshot, and runBlocking makes this read synchronous
            // for the caller.
            runBlocking {
                cached = dataStore.data.first()[preferencesKey]
            }
            // A missing key becomes "", which JSONArray rejects with an exception, so the catch
            // block returns null.
            val jsonStr = (cached ?: "") as String
            JsonHelper.parseArray(
                JSONArray(jsonStr),
                VideoCacheEntryMapper
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
