/*
 * Provides a shared no-argument action that does nothing when invoked.
 */
package com.melsanix.voca.lockscreen

internal object EmptyAction2 : Function0<Unit> {
    override fun invoke() {}
}
