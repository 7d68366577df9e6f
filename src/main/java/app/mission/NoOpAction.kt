/*
 * Zero-argument callback whose invoke does nothing, shared as one object.
 */
package app.mission

import kotlin.jvm.internal.Lambda

internal object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
