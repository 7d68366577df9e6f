// Stand-in for the Kakao SDK v2 (com.kakao.sdk:v2-common) class of the same name, which is not served here.
package com.kakao.sdk.common.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Gson factory for the SDK's own types; the stand-in has none, so Gson's defaults read every type.
 */
class KakaoTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? = null
}
