/*
 * Defines a JSON-backed record for one cached video and builds per-user cache keys. buildCacheKey
 * blocks the calling thread on a DataStore read of the stored login phone, then combines a version
 * prefix, that phone and the caller's key. VideoCacheEntry reads from a JSONObject and prints back
 * in the same field names.
 */
package app.callback

import androidx.datastore.preferences.core.stringPreferencesKey
import app.network.JsonParser
import com.meldano.xianshangkao.App
import app.ui.dataStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

abstract class VideoCacheRepository {

    class VideoCacheEntry : JsonParser {
        var path: String? = null
        var ctime: String? = null
        var originalSize: String? = null
        var duration: String? = null

        @JvmField
        var isCompressed = false
        @JvmField
        var isDeleted = false

        constructor() : this(null)

        constructor(jsonObject: JSONObject?) : super(jsonObject){
            jsonObject?.let {
                path = it.optString("path")
                ctime = it.optString("ctime")
                // The JSON field is spelled orginSize here and in toString, so entries round-trip;
                // optString gives an empty string, not null, for absent fields.
                originalSize = it.optString("orginSize")
                duration = it.optString("duration")
            }
        }

        override fun toString(): String {
            return "{'path':'$path', 'ctime':'$ctime', 'orginSize':'$originalSize', 'duration':'$duration'}"
        }
    }

    fun buildCacheKey(isV2: Boolean, key: String): String {
        var valueHolder = Ref.ObjectRef<Any?>()
        runBlocking {
            dataStoreGet(App.getApp().dataStore, stringPreferencesKey("loginPhone"), valueHolder)
        }
        // E.g. phone 123, key abc and isV2 true give "videos2_123_abc"; with no stored phone that
        // segment is empty.
        val loginPhone = valueHolder.element ?: ""
        return if (isV2) String.format("videos2_%s_%s", loginPhone, key) else String.format("videos_%s_%s", loginPhone, key)
    }
}
