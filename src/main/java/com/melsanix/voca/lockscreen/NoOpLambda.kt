/*
 * Shared zero-argument callback that does nothing when invoked.
 */
package com.melsanix.voca.lockscreen

internal object NoOpLambda : Function0<Unit> {
    override fun invoke() {}
}
