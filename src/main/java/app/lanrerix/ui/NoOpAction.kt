/*
 * Shared zero-argument callback that does nothing, for slots needing a Function0.
 */
package app.lanrerix.ui

import kotlin.jvm.internal.Lambda

internal object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
    }
}
