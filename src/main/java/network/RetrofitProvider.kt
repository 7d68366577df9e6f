/*
 * Builds Retrofit instances that put AnnotatedConverterFactory ahead of Gson, and holds one lazily
 * created instance for the API host.
 */
package network

import app.storage.JsonUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {

    @JvmField
    val lazyApiUrl: Lazy<String> = lazy { "https://kapi.kakao.example" }
    @JvmField
    val lazyCdnUrl: Lazy<String> = lazy { "https://k.kakaocdn.example" }

    /**
     * The Retrofit for the Kakao API host, built on first use.
     */
    @JvmField
    val kapi: Lazy<Retrofit> = lazy { createRetrofit(lazyApiUrl.value, OkHttpClient.Builder()) }

    /**
     * Each call builds a new OkHttpClient from the given builder; AnnotatedConverterFactory comes
     * first, so it answers string conversions, while body conversion falls to the Gson factory.
     */
    @JvmStatic
    fun createRetrofit(url: String, clientBuilder: OkHttpClient.Builder): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(AnnotatedConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
            .client(clientBuilder.build())
            .build()
    }

}
