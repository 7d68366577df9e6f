/*
 * Turns Retrofit method parameters into strings: enums, annotated dates and annotated maps get
 * their own formats, and every other type except String falls back to toString().
 */
package network

import app.annotation.DateParam
import app.annotation.MapParam
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Date
import retrofit2.Converter
import retrofit2.Retrofit

class AnnotatedConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        when {
            // 1. String
            type === String::class.java -> return null  // StringConverter 예외 처리 ㅡ빌트인 문자열 컨버터가 처리하게 함

            // 2. Enum
            type is Class<*> && type.isEnum -> return Converter<Enum<*>, String> { value -> value.toString() }

            // 3. Date Serialization
            type === Date::class.java -> {
                val dateInfoAnnotation = annotations.filterIsInstance<DateParam>().firstOrNull()
                if (dateInfoAnnotation != null) {
                    // Sends epoch milliseconds; a Date without @DateParam falls through to
                    // toString() instead.
                    return Converter<Date, String> { date -> date.time.toString() }
                }
            }

            // 4. Map Serialization
            type is ParameterizedType && type.rawType == Map::class.java -> {
                val annotation = annotations.filterIsInstance<MapParam>().firstOrNull()
                if (annotation != null) {
                    // Example: {a=1, b=2} becomes a=1&b=2, and an empty map an empty string.
                    return Converter<Map<*, *>, String> { map ->
                        map.entries.joinToString("&") { entry ->
                            "${entry.key}=${entry.value}"
                        }
                    }
                }
            }
        }
        // A converter comes back for every non-String type, so factories added after this one are
        // never asked for string converters of those types.
        return Converter<Any, String> { it.toString() }
    }
}
