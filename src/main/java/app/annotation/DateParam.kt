package app.annotation

/**
 * Marks a Date query parameter that AnnotatedConverterFactory sends as epoch milliseconds.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class DateParam
