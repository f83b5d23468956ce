/*
 * Handles an app-list response: it parses the "items" array and keeps entries whose bundle_id
 * matches this app's package name. For each match it starts a second request for a download token.
 * When the token arrives, it builds an install link and posts it, with the item's name, update
 * time and download URL, to the main thread through ShareTextTask. Parse errors and network
 * failures post toast tasks to that same thread instead.
 */
package app.callback

import android.content.Context
import android.widget.Toast
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * If context is null, packageName is null, but optString never returns null, so no item matches
 * and no token request is made.
 */
class AppListCallback(
    private val context: Context?,
    private val client: OkHttpClient,
    private val resultCallback: (String, String) -> Unit,
) : Callback {

    override fun onResponse(call: Call, response: Response) {
        try {
            // This runs on OkHttp's worker thread, and the body can be read only once; any parse
            // error falls through to the outer catch.
            val json = JSONObject(response.body?.string())
            val itemArray = json.optJSONArray("items")
            // A missing "items" array leaves items null, so the later safe calls skip all the
            // work.
            val items = itemArray?.let { array ->
                ArrayList(List(array.length()) { i ->
                    JsonObjectMapper(array.get(i))
                })
            }

            val packageName = context?.packageName
            val filtered = items?.filterIsInstance<JSONObject>()
                ?.filter { it.optString("bundle_id") == packageName }
            filtered?.forEach { item ->
                val appId = item.optString("id")
                val itemName = item.optString("name")
                // updated_at is read as epoch seconds; for example, 1700000000 becomes
                // 1700000000000 ms for Date.
                val updatedAt = SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(Date(item.optLong("updated_at") * 1000))
                // A domain "host" and a short value "abc" give "host/abc".
                val downloadUrl = item.optString("download_domain") + "/" + item.optString("short")

                val tokenRequest = Request.Builder()
                    .url("https://api.bq04.com/apps/${appId}/download_token?api_token=YOUR_API_TOKEN")
                    .build()

                // Each matching item sends its own token request, so the results can arrive in any
                // order.
                client.newCall(tokenRequest).enqueue(object : Callback {
                    override fun onResponse(call: Call, innerResponse: Response) {
                        try {
                            val tokenJson = JSONObject(innerResponse.body?.string())
                            val token = tokenJson.optString("download_token")
                            val installUrl = StringBuilder("https://download.bq04.com/apps/")
                                .append(appId).append("/install?download_token=").append(token).toString()
                            // Values are captured per item, so each posted task keeps its own
                            // name, time and URL.
                            MainThreadHolder.mainHandler.value.post(ShareTextTask(resultCallback, installUrl, itemName, updatedAt, downloadUrl))
                        } catch (e: Exception) {
                            MainThreadHolder.mainHandler.value.post(ErrorToastTask(context, e))
                        }
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        // Toast must be shown on the main thread
                        MainThreadHolder.mainHandler.value.post {
                            Toast.makeText(context, e.message.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }
        } catch (e: Exception) {
            MainThreadHolder.mainHandler.value.post(ErrorToastTask(context, e))
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // Transport failures of the list request itself end here.
        MainThreadHolder.mainHandler.value.post(IOErrorToastTask(context, e))
    }
}
