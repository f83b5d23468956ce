/*
 * Sends requests to one server endpoint through Retrofit and delivers the parsed results to
 * callbacks that follow the caller's lifecycle. request and uploadAvatar both wrap the caller's
 * parameters with the shared token, version, channel and platform fields via buildBody, create a
 * call on the ApiService instance, and pass it to bindCall. bindCall ignores owners that are
 * already destroyed, runs onStart, enqueues the call and watches the owner for ON_DESTROY. One
 * AtomicBoolean per call is shared by that observer and ResponseCallback, so whichever of
 * response, failure or destruction comes first is the one that ends the call.
 */
package app.net.api

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.network.JsonParser
import app.network.ProgressRequestBody
import app.network.RetrofitHolder
import app.shell.SessionHelper
import app.ui.ToastUtil
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Streaming
import retrofit2.http.Url

class ApiClient {
    interface ApiService {
        @FormUrlEncoded
        @POST("m/v1/")
        fun postForm(@Field("request") request: String): Call<ResponseBody>

        @GET
        @Headers("LogEnable: false")
        @Streaming
        fun getUrl(@Url url: String): Call<ResponseBody>

        /**
         * Multipart POST to the same path as postForm, where the part map carries the JSON request
         * text and the extra part carries the file.
         */
        @Headers("LogEnable: false")
        @Streaming
        @POST("m/v1/")
        @Multipart
        fun postMultipart(
                @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>,
                @Part file: MultipartBody.Part): Call<ResponseBody>
    }

    /******************************************************************/
    /** @ Internal @  分析请求响应体     DO NOT TOUCH !!!                 */
    /******************************************************************/
    class ApiResult(json: JSONObject?) : JsonParser(json) {
        /**
         * Builds an empty result whose code, msg and data all stay null.
         */
        constructor() : this(null)

        var code: String? = null
        var msg: String? = null
        var data: JSONObject? = null

        /**
         * optString returns an empty string for a missing key, so once a JSON object is given,
         * code and msg are never null; data is null unless the data key holds an object.
         */
        init {
            if (json != null) {
                code = json.optString("code")
                msg = json.optString("msg")
                data = json.optJSONObject("data")
            }
        }
    }

    companion object Requester {
        /**
         * Turns a Retrofit reply into one of the callbacks; destroyFlag is shared with bindCall's
         * lifecycle observer, so once either side has ended the call the other returns early.
         */
        class ResponseCallback(
                private val destroyFlag: AtomicBoolean,
                private val onEnd: (Call<ResponseBody>) -> Unit,
                private val onError: (String) -> Unit,
                private val onSuccess: (ApiResult) -> Unit,
                private val onException: (String) -> Unit) : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (destroyFlag.get()) return
                destroyFlag.set(true)
                try {
                    val body = response.body()
                    if (body != null) {
                        val result = ApiResult(JSONObject(body.string()))
                        // "200" goes to onSuccess, while "400003" or "400004" shows msg as a toast
                        // and logs the session out without calling onError; any other code reports
                        // msg, or the code when msg is empty, so {"code":"500","msg":""} gives
                        // onError("500").
                        when (result.code) {
                            "200" -> onSuccess(result)
                            "400003", "400004" -> {
                                ToastUtil.show(result.msg)
                                SessionHelper.logout()
                            }
                            else -> onError(result.msg?.ifEmpty { null } ?: result.code ?: "服务器响应异常!! ")
                        }
                    } else onError("服务器响应失败!! $body")
                } catch (e: Exception) {
                    // A body that is not JSON lands here and goes to onError; if onError itself
                    // throws, onException and onEnd run and the method returns, so the onEnd call
                    // below is not reached as well.
                    try {
                        onError(e.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onException(e.toString())
                        onEnd(call)
                        return
                    }
                }
                // onEnd runs after every handled response, including the logout and error
                // branches; if it throws, onException is reported and onEnd is called once more.
                try {
                    onEnd(call)
                } catch (e: Exception) {
                    e.printStackTrace()
                    onException(e.toString())
                    onEnd(call)
                }
            }

            /**
             * The stack trace is printed even when the flag is already set and nothing else is
             * reported.
             */
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                if (destroyFlag.get()) return
                destroyFlag.set(true)
                onException(t.toString())
                onEnd(call)
            }
        }

        private fun bindCall(
                call: Call<ResponseBody>,
                owner: LifecycleOwner?,
                onSuccess: (ApiResult) -> Unit,
                onError: (String) -> Unit,
                onStart: (Call<ResponseBody>) -> Unit,
                onEnd: (Call<ResponseBody>) -> Unit) {
            // A null owner yields a null state, so the call still goes ahead but without a
            // lifecycle observer; a DESTROYED owner drops the request entirely, with no onStart,
            // enqueue or onEnd.
            when (owner?.lifecycle?.currentState) {//避免网络异步请求 执行回调 在activity destroyed 状态
                Lifecycle.State.DESTROYED -> {
                }
                else -> {
                    //保证结束回调只处理一次(响应、失败或页面销毁)
                    val destroyFlag = AtomicBoolean()
                    owner?.lifecycle?.addObserver(object : LifecycleEventObserver {
                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            // getAndSet claims the end atomically, so if a response already ended
                            // the call, nothing is cancelled or reported again.
                            if (event == Lifecycle.Event.ON_DESTROY && !destroyFlag.getAndSet(true)) {
                                call.cancel()
                                onEnd(call)
                            }
                        }
                    })
                    onStart(call)
                    // onError fills both the error and the exception slots, so transport failures
                    // also reach the caller through onError.
                    call.enqueue(ResponseCallback(destroyFlag, onEnd, onError, onSuccess, onError))
                }
            }
        }

        /**
         * Created on first use, so RetrofitHolder.retrofit is read only when the first request is
         * made.
         */
        private val apiService: Lazy<ApiService> = lazy {
            RetrofitHolder.retrofit.create(ApiService::class.java)
        }

        val platform = "android"
        /**
         * These values are copied into every request body built after they are set; an empty token
         * is also what LoginInterceptor treats as logged out.
         */
        var token: String = ""
        var channel: String = ""
        var version: String = ""

        /**
         * Fills a fresh map through the caller's lambda and wraps it with the shared fields; for
         * example, method "user.get" with put("id", 5) gives
         * {"method":"user.get","params":{"id":5},"token":…,"os":"android",…}.
         */
        private fun buildBody(method: String, paramsMap: HashMap<String, Any?>.() -> Unit): JSONObject {
            val params = HashMap<String, Any?>()
            paramsMap.invoke(params)
            val body = """
                {
                    "method": "$method",
                    "params": ${JSONObject(params)},
                    "token": "$token",
                    "version": "$version",
                    "os": "$platform",
                    "channel": "$channel"
                }
            """.trimIndent()
            // The envelope is parsed back into a JSONObject, and callers then send its toString()
            // text.
            return JSONObject(body)
        }

        /******************************************************************/
        /**      @ API 方法入口 @  DO NOT TOUCH !!!                         */
        /******************************************************************/
        /**
         * 请求数据
         */
        @JvmOverloads
        fun request(
                owner: LifecycleOwner?,
                method: String,
                paramsMap: HashMap<String, Any?>.() -> Unit,
                onSuccess: (ApiResult) -> Unit,
                onError: (String) -> Unit,
                onStart: (Call<ResponseBody>) -> Unit = {},
                onEnd: (Call<ResponseBody>) -> Unit = {}) {
            // The whole envelope travels as one form field named request.
            val call = apiService.value.postForm(buildBody(method, paramsMap).toString())
            bindCall(call, owner, onSuccess, onError, onStart, onEnd)
        }

        fun uploadAvatar(
                owner: LifecycleOwner?,
                method: String,
                path: String,
                paramsMap: HashMap<String, Any?>.() -> Unit,
                onSuccess: (ApiResult) -> Unit,
                onError: (String) -> Unit,
                onProgress: (Long, Long) -> Unit,
                onStart: (Call<ResponseBody>) -> Unit = {},
                onEnd: (Call<ResponseBody>) -> Unit = {}) {

            // the file to upload
            val file = File(path)

            // create RequestBody instance from file
            val requestFile = RequestBody.create("image/jpg".toMediaTypeOrNull(), file)
            val progressRequestFile = ProgressRequestBody(requestFile, onProgress)

            // MultipartBody.Part is used to send also the actual file name
            val body = MultipartBody.Part.createFormData("avatar", file.name, progressRequestFile)

            //other params
            val map = HashMap<String, RequestBody>()
            // The same envelope that request() builds is sent here as a text/plain part keyed
            // request, not as a form field.
            val keyBody = RequestBody.create("text/plain".toMediaTypeOrNull(), buildBody(method, paramsMap).toString())
            map["request"] = keyBody

            val call = apiService.value.postMultipart(map, body)
            bindCall(call, owner, onSuccess, onError, onStart, onEnd)
        }
    }
}
