/*
 * A stateless singleton function object that wraps each JSONObject in a new VideoCacheEntry.
 */
package app.callback

import org.json.JSONObject

/**
 * Lets the VideoCacheEntry constructor be passed wherever a JSONObject mapper is expected.
 */
internal object VideoCacheEntryMapper : (JSONObject) -> VideoCacheRepository.VideoCacheEntry {
    override fun invoke(json: JSONObject): VideoCacheRepository.VideoCacheEntry =
        VideoCacheRepository.VideoCacheEntry(json)
}
