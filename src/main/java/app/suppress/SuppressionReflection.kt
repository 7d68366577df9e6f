/*
 * Looks up, once on first use, the public Throwable method named addSuppressed that takes exactly
 * one Throwable, and exposes it, or null when absent.
 */
package app.suppress

import java.lang.reflect.Method

internal object SuppressionReflection {
    /**
     * Null when no match exists; ExceptionSuppressor then skips the call through its safe invoke.
     */
    val addSuppressedMethod: Method?

    init {
        val throwable = Throwable::class.java
        val methods = throwable.methods
        var addSuppressed: Method? = null
        for (method in methods) {
            if (method.name == "addSuppressed") {
                val paramTypes = method.parameterTypes
                // Requiring exactly one parameter of type Throwable excludes other overloads, and
                // the break keeps the first match.
                if (paramTypes.size == 1 && paramTypes[0] == throwable) {
                    addSuppressed = method
                    break
                }
            }
        }
        addSuppressedMethod = addSuppressed

        // This lookup runs, but its result is not kept.
        var getSuppressed: Method? = null
        for (method in methods) {
            if (method.name == "getSuppressed") {
                getSuppressed = method
                break
            }
        }
    }
}
