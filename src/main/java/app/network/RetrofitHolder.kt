/*
 * Lazily shares one Retrofit built from the shared builders; builder changes made after retrofit
 * is first read do not reach it.
 */
package app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitHolder {
  companion object {
    val retrofitBuilder by lazy { Retrofit.Builder() }
    val okhttpBuilder by lazy { OkHttpClient.Builder() }
    val retrofit by lazy { retrofitBuilder.client(okhttpBuilder.build()).build() }
  }
}
