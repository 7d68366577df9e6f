/*
 * Records one throwable as suppressed on another through reflection, doing nothing when no method
 * was found.
 */
package app.suppress

open class ExceptionSuppressor {
    open fun addSuppressed(
        cause: Throwable,
        exception: Throwable
    ) {
        SuppressionReflection.addSuppressedMethod?.invoke(cause, exception)
    }
}
