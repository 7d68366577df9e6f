/*
 * Provides one shared Gson with Kakao SDK type adapters, snake_case field names and
 * FieldExclusionStrategy applied on both serialization and deserialization.
 */
package app.storage

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.kakao.sdk.common.json.KakaoTypeAdapterFactory
import java.lang.reflect.Type

object JsonUtils {

    val gson: Gson

    init {
        val fieldExclusionStrategy = FieldExclusionStrategy()

        val builder = GsonBuilder()
            .registerTypeAdapterFactory(KakaoTypeAdapterFactory())
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .addSerializationExclusionStrategy(fieldExclusionStrategy)
            .addDeserializationExclusionStrategy(fieldExclusionStrategy)

        gson = builder.create()

        builder
            .setPrettyPrinting()
            .create()
    }

    /**
     * The cast to Type selects Gson's Type overload, which returns an untyped result.
     */
    fun fromJson(json: String, clazz: Class<*>): Any? = gson.fromJson(json, clazz as Type)

    fun toJson(data: Any?): String = gson.toJson(data)
}
