package app.lanrerix.ui

import kotlin.jvm.internal.Lambda

/**
 * Stateless callback that ignores its input.
 */
internal object BooleanSinkLambda : Lambda<Unit>(1), Function1<Boolean, Unit> {
    /**
     * Any value, true or false, is dropped without side effects.
     */
    override fun invoke(value: Boolean) {
    }
}
