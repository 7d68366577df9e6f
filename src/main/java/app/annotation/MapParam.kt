package app.annotation

/**
 * Marks a Map query parameter that AnnotatedConverterFactory sends as "key=value" pairs joined by "&".
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class MapParam
